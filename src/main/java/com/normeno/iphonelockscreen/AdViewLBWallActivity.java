/*
 * Screen that fills its layout's web view with one fixed inline HTML page; nothing is fetched, so
 * every start shows the same text.
 */
package com.normeno.iphonelockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Stand-in for the Leadbolt ad wall: the ad network is not rebuilt here. The screen is a web view
 * of its own that shows a plain local page where the wall would load.
 */
public class AdViewLBWallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_wall);

		WebView wall = (WebView) findViewById(R.id.ad_wall_view);
		// HomeScreenTest looks for the words "app wall" in this markup, so changing them breaks
		// that test.
		wall.loadData("<html><body><h2>More apps</h2><p>The app wall shows here.</p></body></html>",
				"text/html", "utf-8");
	}
}
