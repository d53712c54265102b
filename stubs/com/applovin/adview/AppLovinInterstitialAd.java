package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the AppLovin interstitial, which is not rebuilt here: it only logs that it was asked
 * to show.
 */
public class AppLovinInterstitialAd {

	public static void show(Activity activity) {
		// Logs only; AppLovin shows an interstitial.
		Log.i("AppLovin", "show interstitial");
	}
}
