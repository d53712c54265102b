/*
 * Robolectric tests that run the whole home screen and check what it shows, and what taps, menu
 * items, broadcasts and keys start. Each test begins with start, which also consumes the lock
 * screen that the home screen opens on launch, so later getNextStartedActivity calls see only the
 * test's own actions. Ad SDK calls are seen only through the log lines their classes write under
 * each SDK's tag.
 */
package com.normeno.iphonelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.normeno.iphonelockscreen.datamodel.ClickActions;
import com.normeno.iphonelockscreen.datamodel.DataModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/** Starts the home screen, waits for its startup thread, and drops the lock screen's start. */
	private iPhonePagesActivity start() throws InterruptedException {
		iPhonePagesActivity activity = Launch.startHomeScreen();
		// The home screen starts the lock screen first; this check also removes that start from
		// the queue.
		assertEquals(IphoneLockerActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		return activity;
	}

	/** The icon view on the pages whose label reads this. */
	private View icon(String label) {
		for (int p = 1; p <= DataModelManager.getInstance().getPageSize(); p++) {
			ViewGroup page = DataModelManager.getInstance().getPageView(p);
			for (int r = 0; r < page.getChildCount(); r++) {
				ViewGroup row = (ViewGroup) page.getChildAt(r);
				for (int s = 0; s < row.getChildCount(); s++) {
					View slot = row.getChildAt(s);
					// Empty slots are plain Views, so the ViewGroup test skips them before a label
					// is read.
					if (slot instanceof ViewGroup && label.equals(Launch.label(slot).toString())) {
						return slot;
					}
				}
			}
		}
		throw new AssertionError("no icon " + label);
	}

	private Intent tap(iPhonePagesActivity activity, View view) {
		// The click listener runs at once; the next started activity is the one it launched, or
		// null if it started none.
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** How many times the AppBrain interstitial stand-in was asked to show. */
	private static long interstitials() {
		// Counts AppBrain log lines whose message is showInterstitial, the only trace an
		// interstitial call leaves.
		return ShadowLog.getLogsForTag("AppBrain").stream()
				.filter(log -> log.msg.equals("showInterstitial")).count();
	}

	private static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// This is the label the home screen shows, so the icon is then found as "Demo" or "No
		// Launch".
		info.applicationInfo.nonLocalizedLabel = label;
		Context context = RuntimeEnvironment.getApplication();
		// A package installed only this way has no launcher activity, so it has no launch intent.
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	@Test
	public void homeScreenShowsStatusBarPagesAndBottomBar() throws InterruptedException {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setNetworkOperatorName("Carrier Network Name");
		iPhonePagesActivity activity = start();

		// Expects only the first 13 characters of the operator name, so the status bar shortens
		// longer names.
		assertEquals("Carrier Netwo", ((TextView) activity.findViewById(R.id.network_title)).getText().toString());
		// Two-digit hours and minutes, a space, then at least one more character.
		assertTrue(((TextView) activity.findViewById(R.id.time_text)).getText().toString()
				.matches("\\d\\d:\\d\\d .+"));
		int apps = DataModelManager.getInstance().getAppsSize();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// A page holds 16 icons, so this rounds up: 20 apps give (20 + 15) / 16 = 2 pages, 32
		// still give 2, and 33 give 3.
		assertEquals((apps + 15) / 16, pager.getAdapter().getCount());
		assertEquals("Messages, Calendar, Photos, Camera",
				Launch.labels((ViewGroup) DataModelManager.getInstance().getPageView(1).getChildAt(0)));
		assertEquals("Phone, Mail, Safari, Music",
				Launch.labels((ViewGroup) activity.findViewById(R.id.bottom_bar)));
	}

	@Test
	public void tappingPageIconsDoesTheirActions() throws InterruptedException {
		install("com.example.demo", "Demo");
		ComponentName main = new ComponentName("com.example.demo", "com.example.demo.Main");
		// Adding the activity and a MAIN/LAUNCHER filter for it gives Demo a launch intent naming
		// main; No Launch gets none.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(main, filter);
		install("com.example.nolaunch", "No Launch");
		iPhonePagesActivity activity = start();

		assertEquals(main, tap(activity, icon("Demo")).getComponent());
		Intent settings = tap(activity, icon("Settings"));
		assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
		// Compared with equals, so any other flag on the intent fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, settings.getFlags());
		assertEquals(IphoneLockerActivity.class.getName(),
				tap(activity, icon("Lock Screen")).getComponent().getClassName());
		assertEquals(ThemesActivity.class.getName(),
				tap(activity, icon("iThemes")).getComponent().getClassName());

		assertNull(tap(activity, icon("No Launch")));
		// The No Launch tap, which starts nothing, is the only interstitial in this test.
		assertEquals(1, interstitials());
	}

	@Test
	public void unknownNullAndFailingStartsShowTheInterstitialNewsstandNothing() throws InterruptedException {
		iPhonePagesActivity activity = start();
		// From here startActivity throws for an intent that no installed activity resolves, which
		// makes Calendar's start fail.
		shadowOf(activity.getApplication()).checkActivities(true);

		assertNull(tap(activity, icon("Newsstand")));
		ClickActions.getInstance().takeClickActionForApp("no.such.app");
		ClickActions.getInstance().takeClickActionForApp(null);
		assertNull(tap(activity, icon("Calendar")));
		// Three: the unknown package, the null package and Calendar's failed start; the Newsstand
		// tap adds none.
		assertEquals(3, interstitials());
	}

	@Test
	public void bottomBarOpensDialerAndMediaSearch() throws InterruptedException {
		iPhonePagesActivity activity = start();
		ViewGroup bar = (ViewGroup) activity.findViewById(R.id.bottom_bar);

		// Children 0 and 3 are Phone and Music, in the bar order checked in the first test.
		assertEquals(Intent.ACTION_DIAL, tap(activity, bar.getChildAt(0)).getAction());
		assertEquals(MediaStore.INTENT_ACTION_MEDIA_SEARCH, tap(activity, bar.getChildAt(3)).getAction());
	}

	@Test
	public void optionsMenuOpensThemesRatesAndShares() throws InterruptedException {
		iPhonePagesActivity activity = start();

		shadowOf(activity).clickMenuItem(R.id.item_rate);
		assertEquals("market://details?id=com.normeno.iphonelockscreen",
				shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.item_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.normeno.iphonelockscreen"));
		shadowOf(activity).clickMenuItem(R.id.item_settings);
		assertEquals(ThemesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The settings item also finishes the home screen after starting ThemesActivity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pickedThemeIsSavedAndShownOnTheHomeScreen() throws InterruptedException {
		ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
		GridView grid = (GridView) themes.findViewById(R.id.themes_grid);
		// No view is passed; position 2 and id 2 select the third background.
		grid.performItemClick(null, 2, 2);

		assertEquals(2, themes.getSharedPreferences("Share", Context.MODE_PRIVATE).getInt("SELECTED_BACKGROUND", -1));
		assertEquals(iPhonePagesActivity.class.getName(),
				shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
		assertTrue(themes.isFinishing());
		// A fresh home screen reads the saved index and shows that background on its main layout.
		iPhonePagesActivity activity = start();
		assertEquals(ThemesActivity.mImageIds[2],
				shadowOf(activity.findViewById(R.id.main_menu_layout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void touchingTheTrayExpandsTheStatusBarOrToasts() throws InterruptedException {
		iPhonePagesActivity activity = start();
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (5, 5) is enough; under Robolectric the test expects the toast,
		// not an expanded status bar.
		activity.findViewById(R.id.notification_tray)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));

		assertEquals("Ops, seems your phone is not supported!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void batteryLevelPicksTheIconByRange() throws InterruptedException {
		iPhonePagesActivity activity = start();
		ImageView battery = (ImageView) activity.findViewById(R.id.icon_battery);
		// Level 20 gives battery_25, 60 gives battery_75, 90 gives battery_100, and 0 also gives
		// battery_100.
		int[][] cases = { { 20, R.drawable.battery_25 }, { 60, R.drawable.battery_75 },
				{ 90, R.drawable.battery_100 }, { 0, R.drawable.battery_100 } };
		for (int[] c : cases) {
			activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", c[0]));
			// The receiver runs on the main looper, so the looper must be idled before the icon is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c[1], shadowOf(battery.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void firstBackPressShowsAdsAndKeepsTheHomeScreen() throws InterruptedException {
		iPhonePagesActivity activity = start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Both the down and the up of the back key are sent, as a real press would send them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertFalse(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").stream().anyMatch(log -> log.msg.equals("showAd")));
	}

	@Test
	public void weatherOpensTheAdWall() throws InterruptedException {
		iPhonePagesActivity activity = start();
		Intent intent = tap(activity, icon("Weather"));
		assertEquals(AdViewLBWallActivity.class.getName(), intent.getComponent().getClassName());
		// Built with the tap's own intent, so the wall runs as it would after the Weather tap.
		AdViewLBWallActivity wall = Robolectric.buildActivity(AdViewLBWallActivity.class, intent).setup().get();

		WebView page = (WebView) wall.findViewById(R.id.ad_wall_view);
		assertTrue(shadowOf(page).getLastLoadData().data.contains("app wall"));
	}
}
