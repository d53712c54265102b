/*
 * Test class that builds the real home screen and prints the first activity it starts, the status
 * bar texts, each page's rows and the bottom bar; HomeScreenTest reuses its startHomeScreen,
 * labels and label helpers.
 */
package com.normeno.iphonelockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normeno.iphonelockscreen.datamodel.DataModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the real home screen in Robolectric and prints what it shows.
 * Run with `mvn -B -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws InterruptedException {
		iPhonePagesActivity activity = startHomeScreen();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The first started activity is the lock screen that the home screen opens on launch.
		System.out.println("Started first: " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
		System.out.println("Status bar: " + text(activity, R.id.network_title) + " | " + text(activity, R.id.time_text));
		// Pages run from 1 because getPageView numbers them from 1.
		for (int p = 1; p <= pager.getAdapter().getCount(); p++) {
			System.out.println("Page " + p + ":");
			ViewGroup page = DataModelManager.getInstance().getPageView(p);
			for (int r = 0; r < page.getChildCount(); r++) {
				System.out.println("  " + labels((ViewGroup) page.getChildAt(r)));
			}
		}
		System.out.println("Bottom bar: " + labels((ViewGroup) activity.findViewById(R.id.bottom_bar)));
	}

	/** Starts the home screen and waits, idling the main looper, for its startup thread to set the pager's adapter. */
	static iPhonePagesActivity startHomeScreen() throws InterruptedException {
		iPhonePagesActivity activity = Robolectric.buildActivity(iPhonePagesActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Waits at most 200 times 50 ms, about 10 seconds; if the adapter is still null, the
		// activity is returned anyway and callers then meet a null adapter.
		for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
			Thread.sleep(50);
			// The adapter is set through the main looper, so posted work must be run for this loop
			// to see it.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static CharSequence text(iPhonePagesActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}

	/** The labels of a row of icon views; an empty slot reads "-". */
	static String labels(ViewGroup row) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			out.append(i > 0 ? ", " : "");
			out.append(row.getChildAt(i) instanceof ViewGroup ? label(row.getChildAt(i)) : "-");
		}
		return out.toString();
	}

	/** The label of an icon view: the text under its image. */
	static CharSequence label(View icon) {
		// Child 1 is the TextView because Icon.getIconLayout adds the image first and the label
		// second.
		return ((TextView) ((ViewGroup) icon).getChildAt(1)).getText();
	}
}
