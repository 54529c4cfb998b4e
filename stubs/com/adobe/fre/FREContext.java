// Stand-in for the AIR runtime's context: the host sets activity; events is AIR's StatusEvent queue.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {

	public Activity activity;
	public List<String> events = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}
}
