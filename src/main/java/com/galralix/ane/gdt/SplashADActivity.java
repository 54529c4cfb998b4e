/*
 * Shows a full-screen splash ad through the SDK's SplashAD, using the app and placement ids passed
 * as intent extras "appID" and "splashID". onCreate builds a container for the ad, plus a
 * countdown text and a hidden close image placed over it. The SDK's tick callbacks update the
 * countdown; one second after it first reads zero, timeOver shows the close image and stops the
 * back and home keys from being swallowed. Tapping close finishes the activity, and onDestroy then
 * reports onSplashDismiss; a failed load finishes it and reports the error first.
 */
package com.galralix.ane.gdt;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.io.InputStream;

public class SplashADActivity extends Activity implements SplashADListener {

	private SplashAD splashAD;
	private FrameLayout adContainer;
	// 记录倒计时是否已结束，结束前屏蔽返回键和Home键
	private boolean isTimeOver = false;
	private TextView skipTimeView;
	private ImageView skipButtonView;
	/**
	 * Set from whether the close asset decoded; timeOver uses it to choose between an empty text
	 * and a text label.
	 */
	private boolean hasCloseImage;
	/**
	 * Stays null until the first zero tick, so the delayed timeOver is scheduled only once.
	 */
	private Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout relativeLayout = new RelativeLayout(this);
		setContentView(relativeLayout, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		adContainer = new FrameLayout(this);
		skipButtonView = new ImageView(this);
		skipTimeView = new TextView(this);
		relativeLayout.addView(adContainer, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		// Both views get the same size and margins with no alignment rule, so the text and the
		// close image sit on top of each other at the top-left corner.
		relativeLayout.addView(skipTimeView, skipLayoutParams());
		relativeLayout.addView(skipButtonView, skipLayoutParams());
		skipButtonView.setVisibility(View.INVISIBLE);
		skipTimeView.setTextColor(Color.WHITE);
		skipTimeView.setTextSize(20);
		skipTimeView.setGravity(Gravity.CENTER);
		Bitmap bitmap = getBitmap(this, "gdt/close.png");
		hasCloseImage = bitmap != null;
		skipButtonView.setImageBitmap(bitmap);
		skipButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling the button first keeps repeated taps from calling finish again.
				skipButtonView.setEnabled(false);
				closeSplash();
			}
		});

		String appId = getIntent().getStringExtra("appID");
		String splashId = getIntent().getStringExtra("splashID");

		this.splashAD = new SplashAD(this, adContainer, skipTimeView, appId, splashId, this, 0);
	}

	private RelativeLayout.LayoutParams skipLayoutParams() {
		// RelativeLayout.LayoutParams sizes and margins are in raw pixels, so the 60 by 60 box is
		// not scaled for screen density.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
		layoutParams.setMargins(16, 16, 16, 16);
		return layoutParams;
	}

	/**
	 * Returns null if the asset can't be opened, because the IOException is swallowed, or if the
	 * stream can't be decoded.
	 */
	private Bitmap getBitmap(Activity activity, String assetName) {
		Bitmap bitmap = null;
		try (InputStream is = activity.getAssets().open(assetName)) {
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {

		}
		return bitmap;
	}

	private void closeSplash() {
		this.finish();
	}

	@Override
	public void onADDismissed() {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onNoAD(AdError adError) {
		// finish only requests closing, so onDestroy still runs later and also sends
		// onSplashDismiss after this failure event.
		this.closeSplash();
		GDTExtension.dispatchStatusEventAsync("onSplashFailedReceive", adError.getErrorCode() + ":" + adError.getErrorMsg());
	}

	@Override
	public void onADPresent() {

	}

	@Override
	public void onADClicked() {

	}

	@Override
	public void onADTick(long millisUntilFinished) {
		// Rounds to the nearest second: 2400 ms shows "2s", 600 ms shows "1s", and anything under
		// 500 ms shows "0s".
		int time = Math.round(millisUntilFinished / 1000f);
		skipTimeView.setText(time + "s");
		if (time == 0 && handler == null) {
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					timeOver();
				}
			}, 1000);
		}
	}

	private void timeOver() {
		isTimeOver = true;
		skipTimeView.setText(hasCloseImage ? "" : "关闭");
		skipTimeView.setTextSize(14);
		skipButtonView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onADExposure() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GDTExtension.dispatchStatusEventAsync("onSplashDismiss", "onSplashDismiss");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Until timeOver sets the flag, back and home key presses are consumed here by returning
		// true; all other keys go to the default handling.
		return !isTimeOver && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) ? true
				: super.onKeyDown(keyCode, event);
	}

}
