// Stand-in for the GDT ad SDK's splash ad, which no registry serves: a grey view and a 5 s countdown.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Ticks 5000 down to 0 ms once a second and dismisses at 6 s, but fetches no ad, unlike the real
 * SDK.
 */
public class SplashAD {

	public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
			final SplashADListener listener, int fetchDelay) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAD(new AdError(4001, "empty appId or posId"));
			return;
		}
		View ad = new View(activity);
		ad.setBackgroundColor(Color.GRAY);
		adContainer.addView(ad);
		listener.onADPresent();
		listener.onADExposure();
		final Handler handler = new Handler();
		for (int i = 0; i <= 6; i++) {
			final long millis = 5000 - i * 1000;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (millis < 0) {
						listener.onADDismissed();
					} else {
						listener.onADTick(millis);
					}
				}
			}, i * 1000);
		}
	}
}
