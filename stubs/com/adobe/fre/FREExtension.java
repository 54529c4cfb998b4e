// Stand-in for the AIR runtime's extension type.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);
}
