// Stand-in for the AIR runtime's object: holds one String.
package com.adobe.fre;

public class FREObject {

	private String value;

	public FREObject(String value) {
		this.value = value;
	}

	public String getAsString() {
		return value;
	}
}
