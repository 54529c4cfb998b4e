/*
 * Bridges the AIR runtime to an Android splash-ad screen. Each context's single function,
 * showSplash, starts SplashADActivity and passes the first two arguments as the appID and splashID
 * extras. A static field keeps the context so that dispatchStatusEventAsync can forward status
 * events through it.
 */
package com.galralix.ane.gdt;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public class GDTExtension implements FREExtension {

	private static FREContext context;

	@Override
	public FREContext createContext(String contextType) {
		// Every createContext call replaces the static context, so status events go to the most
		// recent one. Dispatching before any context exists throws NullPointerException.
		context = new FREContext() {
			@Override
			public Map<String, FREFunction> getFunctions() {
				Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
				functions.put("showSplash", new FREFunction() {
					@Override
					public FREObject call(FREContext context, FREObject[] args) {
						Intent intent = new Intent(context.getActivity(), SplashADActivity.class);
						// showSplash needs at least two arguments; with fewer, the args lookup
						// throws ArrayIndexOutOfBoundsException.
						intent.putExtra("appID", args[0].getAsString());
						intent.putExtra("splashID", args[1].getAsString());
						context.getActivity().startActivity(intent);
						return null;
					}
				});
				return functions;
			}
		};
		return context;
	}

	public static void dispatchStatusEventAsync(String code, String level) {
		context.dispatchStatusEventAsync(code, level);
	}
}
