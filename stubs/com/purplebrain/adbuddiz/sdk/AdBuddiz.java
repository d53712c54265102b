package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the AdBuddiz ad SDK, which is not rebuilt here: it only logs what it was asked to
 * do.
 */
public class AdBuddiz {
	private static final AdBuddiz INSTANCE = new AdBuddiz();

	public static AdBuddiz getInstance() {
		return INSTANCE;
	}

	public void onStart(Activity activity) {
		Log.i("AdBuddiz", "onStart");
	}

	public void cacheAds(Activity activity) {
		Log.i("AdBuddiz", "cacheAds");
	}

	public void showAd() {
		// Logs only; AdBuddiz displays a full-screen ad.
		Log.i("AdBuddiz", "showAd");
	}
}
