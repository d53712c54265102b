package com.appflood;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppFlood ad SDK, which is not rebuilt here: it only logs what it was asked to
 * show.
 */
public class AppFlood {

	public static void initialize(Context context, String appKey, String secretKey, int adTypes) {
		Log.i("AppFlood", "initialize");
	}

	public static void showFullScreen(Activity activity) {
		// Logs only; AppFlood's real call shows a full-screen ad.
		Log.i("AppFlood", "showFullScreen");
	}

	public static void showPanel(Activity activity, int type) {
		Log.i("AppFlood", "showPanel " + type);
	}
}
