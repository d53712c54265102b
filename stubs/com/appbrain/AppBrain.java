package com.appbrain;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppBrain ad SDK, which is not rebuilt here: it only logs what it was asked to
 * show.
 */
public class AppBrain {
	private static final Ads ADS = new Ads();

	public static void initApp(Context context) {
		Log.i("AppBrain", "initApp");
	}

	public static Ads getAds() {
		return ADS;
	}

	public static class Ads {
		public void showInterstitial(Context context) {
			// Logs only; the real SDK displays an interstitial.
			Log.i("AppBrain", "showInterstitial");
		}
	}
}
