/*
 * Runs the splash flow under Robolectric and returns a transcript for the tests. It calls
 * showSplash on a fresh context, launches the started intent as SplashADActivity, and records the
 * label text once per simulated second. The context's recorded events end the string.
 */
package com.galralix.ane.gdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashExample {

	static String run(String appID, String splashID) {
		FREContext context = new GDTExtension().createContext(null);
		context.activity = Robolectric.setupActivity(Activity.class);
		context.getFunctions().get("showSplash").call(context, new FREObject[] { new FREObject(appID), new FREObject(splashID) });
		ActivityController<SplashADActivity> controller = Robolectric
				.buildActivity(SplashADActivity.class, shadowOf(context.activity).getNextStartedActivity()).setup();
		SplashADActivity activity = controller.get();
		// Assumes child 1 of the content root is the countdown TextView and child 2 is the close
		// view; any other layout breaks these casts.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		TextView text = (TextView) layout.getChildAt(1);
		View close = layout.getChildAt(2);
		StringBuilder out = new StringBuilder();
		// Each round presses back, then advances the looper one second so that the next posted
		// tick runs.
		while (!activity.isFinishing() && close.getVisibility() != View.VISIBLE) {
			out.append(text.getText()).append(' ');
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		out.append(text.getText()).append(' ');
		close.performClick();
		// Destroy runs before the events are appended, so events sent during teardown are
		// included.
		controller.destroy();
		return out.append(context.events).toString();
	}

	@Test
	public void start() {
		// Manual run that takes IDs from system properties and only prints, asserting nothing.
		System.out.println(run(System.getProperty("appID"), System.getProperty("splashID")));
	}
}
