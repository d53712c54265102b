/*
 * Home screen activity that imitates an iPhone springboard: onCreate builds a status bar (carrier
 * name, clock, battery icon), a fixed four-icon dock and a paged icon grid, and starts the lock
 * screen activity first. A worker thread fills the DataModelManager singleton with installed
 * packages that pass a version and flag filter, plus built-in entries at preset page, row and slot
 * positions. It then sizes pages at sixteen icons, places every app and builds page views, and
 * finally messages longTaskHandler, which attaches a fresh MyPagerAdapter and page indicator on
 * the UI thread. A battery receiver, registered in onCreate and unregistered in onDestroy, swaps
 * the battery image. Dock clicks, menu items and the back key launch system intents or show ads,
 * and several ad helpers reach the activity through DataModelManager.getActivity, which onCreate
 * sets.
 */
package com.normeno.iphonelockscreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.appflood.AppFlood;
import com.applovin.adview.AppLovinInterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.normeno.iphonelockscreen.datamodel.DataModelManager;
import com.normeno.iphonelockscreen.datamodel.Icon;
import com.normeno.iphonelockscreen.datamodel.Page;
import com.normeno.iphonelockscreen.datamodel.Row;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class iPhonePagesActivity extends Activity {
	/**
	 * Index into ThemesActivity.mImageIds, read from the "Share" preferences under
	 * SELECTED_BACKGROUND; it is 0 when nothing is stored, and onPause writes it back under the
	 * key CATEGORY.
	 */
	private int selectedResult;
	private SharedPreferences preferences = null;

	private ImageView iconNetwork;
	private ImageView iconBattery;
	private TextView networkName;
	private TextView time;
	/**
	 * Last level extra from a battery broadcast; written only by mBatInfoReceiver, which runs on
	 * the main thread because it is registered without a handler.
	 */
	private int batteryLevel;

	private ViewPager mPager;
	/**
	 * Replaced with a new instance on every handler message rather than refreshed, so the pager
	 * shows the data model as it stood when the worker thread finished.
	 */
	private MyPagerAdapter mAdapter;
	private CirclePageIndicator indicator;
	/**
	 * Strip whose touches try to pull down the system notification shade through
	 * onDragNotification.
	 */
	View notificationTray;

	// Handlers.
	private Handler longTaskHandler = new Handler() {
		// The Handler is created as a field initializer while the activity is built on the main
		// thread, so it is bound to the main looper, and this method runs on the UI thread even
		// though the worker thread sends the message. The message contents are ignored: any
		// message triggers the rebuild.
		@Override
		public void handleMessage(Message msg) {
			// onDestroy clears mPager: a screen destroyed while its apps loaded keeps its views as they are.
			if (mPager == null) {
				return;
			}
			mAdapter = new MyPagerAdapter();
			mPager.setAdapter(mAdapter);
    		indicator.setViewPager(mPager);
		}
	};

	/**
	 * Order matters here: the custom title feature must be requested before setContentView and its
	 * layout set after it, and the lock screen activity is started before any of this, so it ends
	 * up above this screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBrain.initApp(this);
		startActivity(new Intent(this, IphoneLockerActivity.class));

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		iconNetwork = (ImageView) findViewById(R.id.icon_network);
		// The signal icon is a fixed image; nothing in this class reads real signal strength.
		iconNetwork.setImageResource(R.drawable.signal_blue_100);

		networkName = (TextView) findViewById(R.id.network_title);
		networkName.setText(getPhoneServiceProvider());

		iconBattery = (ImageView) findViewById(R.id.icon_battery);

		time = (TextView) findViewById(R.id.time_text);
		// The carrier name and the clock are both set once, at creation; no code in this class
		// refreshes them later.
		time.setText(getPresentTime());
		
		notificationTray = findViewById(R.id.notification_tray);
		notificationTray.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				onDragNotification();
				// Returning false leaves the touch unconsumed, so the view's own handling still
				// runs after the expand attempt.
				return false;
			}
		});


		preferences = getSharedPreferences("Share", MODE_PRIVATE);
		// The default of 0 selects the first background when no theme has been saved yet.
		selectedResult = preferences.getInt("SELECTED_BACKGROUND", 0);

		findViewById(R.id.main_menu_layout).setBackgroundResource(
				ThemesActivity.mImageIds[selectedResult]);

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver is handed the current
		// level at once instead of waiting for the next change.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));


		// mPager and indicator must be assigned before doLongStartupTasks starts the thread,
		// because longTaskHandler reads them when its message arrives.
		mPager = (ViewPager) findViewById(R.id.pager);

		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		final float density = getResources().getDisplayMetrics().density;
		// Radius given as 4 dp and converted to pixels, e.g. density 2.0 gives 8 px.
		indicator.setRadius(4 * density);



		// Must come before doLongStartupTasks and any click, because the data model and the ad
		// helpers read the activity back through DataModelManager.getActivity.
		DataModelManager.getInstance().setMainActivity(this);
		// The dock does not depend on the loaded apps, so it is built synchronously here while the
		// grid waits for the worker thread.
		initBottomIconsBar();

		doLongStartupTasks();

		// The ad SDKs are initialised while the worker thread runs; none of these calls uses the
		// app data.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.PRODUCTION);
		AppFlood.initialize(this, "YOUR_APPFLOOD_APP_KEY", "YOUR_APPFLOOD_SECRET_KEY",
				63);
		AdBuddiz.getInstance().cacheAds(this);


	}

	/**
	 * Runs the four data-model steps in order on a worker thread: retrieval fills the app map,
	 * initDataModel sizes pages from its count, placement needs those pages, and view creation
	 * needs placed apps. An exception skips the remaining steps, but the handler message is still
	 * sent, so the pager is built from whatever state was reached.
	 */
	private void doLongStartupTasks() {
		final ProgressDialog dialog = ProgressDialog.show(this, "Please wait",
				"Retrieving user apps...", true);
		// Cancelling only hides the dialog; the worker thread keeps running and still sends its
		// message.
		dialog.setCancelable(true);


		new Thread() {
			public void run() {
				try {
					retrieveInstalledApps();
					initDataModel();
					defaultAppPlacement();
					initAppsViewsAndListeners();

				} catch (Exception e) {
					Log.i("your_app_tag", e.toString());
					dialog.dismiss();
				}
				// dismiss the dialog showing progress
				if (dialog != null && dialog.isShowing()) {
					// Any exception from dismiss is ignored so that the handler message below is
					// still sent.
					try {
						dialog.dismiss();
					}

					catch(Exception e) {

					}

				}

				// And send empty message to the handler in order for the UI
				// to be updated from the gui thread, where it belongs.
				longTaskHandler.sendEmptyMessage(0);

			}
		}.start();
	}

	/**
	 * Looks up the "statusbar" system service and calls StatusBarManager.expand through
	 * reflection, because that class is not part of the public SDK; if the class lookup, method
	 * lookup or call throws, a toast is shown instead.
	 */
	private void onDragNotification() {
		try{
			Object service  = getSystemService("statusbar");
		    Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
		    Method expand = statusbarManager.getMethod("expand");
		    expand.invoke(service);
		}
		catch(Exception ex){
			Toast.makeText(getApplicationContext(), "Ops, seems your phone is not supported!!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only the first press of back (repeat count 0) shows two full-screen ads and returns false
	 * without calling super; held-down repeats and all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			showAdbuddizAd();
			AppFlood.showFullScreen(iPhonePagesActivity.this);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings opens ThemesActivity and finishes this activity, so a later instance runs
		// onCreate again and rereads the saved background index.
		switch (item.getItemId()) {

		case R.id.item_settings:
			Intent intent1 = new Intent(this, ThemesActivity.class);
			startActivity(intent1);
			finish();
			return true;

		case R.id.item_rate:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.normeno.iphonelockscreen"));
			startActivity(intent);
			return true;

		case R.id.item_share:
			// Wrapped in a chooser so the user picks the sharing target each time.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareSub = "iPhone Launcher";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
			String shareBody = "Hey, check out this cool app: https://market.android.com/details?id=com.normeno.iphonelockscreen";
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/*
	 * Dynamic apps and pages.
	 */

	private void initDataModel() {
		// Sixteen matches four rows of four slots. For example, 39 apps give (39 + 15) / 16 = 3
		// pages, numbered 1 to 3, each holding rows 1 to 4. With no apps, the loop runs zero times
		// and no pages are added.
		int nrOfPagesRequired = roundUp(DataModelManager.getInstance().getAppsSize(), 16);
		for (int i = 1; i <= nrOfPagesRequired; i++) {
			Page newPage = new Page(i);

			for (int j = 1; j <= 4; j++) {
				Row newRow = new Row(j);
				newPage.addRow(j, newRow);
			}
			DataModelManager.getInstance().addPage(i, newPage);
		}
	}

	private void defaultAppPlacement() {
		// Hands every app in the manager's map to placeApp, including built-ins that already carry
		// a position and installed apps that carry none; placement follows the map's iteration
		// order.
		for (Icon app : DataModelManager.getInstance().getAppsMap().values()) {
			DataModelManager.getInstance().placeApp(app);
		}
	}

	private void initAppsViewsAndListeners() {
		// Runs on the worker thread after placement; the pager only picks the results up when
		// longTaskHandler builds the adapter.
		DataModelManager.getInstance().initPageViews();
	}

	/**
	 * Builds the fixed dock on the UI thread: each Icon supplies its layout through getIconLayout,
	 * and each layout gets a listener that forwards to the matching click method below. The
	 * margins of 5 are raw pixels and are not scaled by density.
	 */
	protected void initBottomIconsBar() {
		LinearLayout mIconsLayout = (LinearLayout) findViewById(R.id.bottom_bar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(5, 5, 5, 5);
		mIconsLayout.setLayoutParams(lp);
		mIconsLayout
		.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		mIconsLayout.setGravity(Gravity.CENTER);

		Icon app;
		LinearLayout ll;

		app = new Icon("Phone", getResources().getDrawable(R.drawable.phone));
		ll = app.getIconLayout(mIconsLayout);
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onPhoneClick(arg0);

			}
		});
		mIconsLayout.addView(ll);

		app = new Icon("Mail", getResources().getDrawable(R.drawable.mail));
		ll = app.getIconLayout(mIconsLayout);
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onMailClick(arg0);
			}
		});

		mIconsLayout.addView(ll);

		app = new Icon("Safari", getResources().getDrawable(R.drawable.safari));
		ll = app.getIconLayout(mIconsLayout);
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onSafariClick(arg0);
			}
		});

		mIconsLayout.addView(ll);

		app = new Icon("Music", getResources().getDrawable(R.drawable.music));
		ll = app.getIconLayout(mIconsLayout);
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onMusicClick(arg0);
			}
		});
		mIconsLayout.addView(ll);
	}

	private void showMobileCoreOfferWall() {
		MobileCore.showOfferWall(this, null);
	}

	public int roundUp(int num, int divisor) {
		// Ceiling division for a non-negative num and a positive divisor: roundUp(17, 16) = 32 /
		// 16 = 2, and roundUp(16, 16) = 31 / 16 = 1.
		return (num + divisor - 1) / divisor;
	}

	/**
	 * Installed packages are added first, with label, package name and icon but no position; the
	 * built-in entries follow. The built-ins carry upper-case names in place of real package
	 * names, and fixed positions: pages 1 and 2 fill all sixteen slots, while page 3 fills row 1
	 * and slots 1 to 3 of row 2.
	 */
	private void retrieveInstalledApps() {
		PackageManager pm = getPackageManager();
		List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

		for (PackageInfo p : installedPackages) {

			if ((p.versionName != null)
					&& !((p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1)
					&& !((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)) {
				Icon application = new Icon(this);
				application.setLabel((String) pm.getApplicationLabel(p.applicationInfo));
				application.setPackage(p.packageName);
				application.setIcon(pm.getApplicationIcon(p.applicationInfo));
				DataModelManager.getInstance().addApp(application);
			}
		}


		/*
		 * Core iPhone apps.
		 */
		Icon app;
		// Positions are 1-based page, row and slot within the row, matching the numbering that
		// initDataModel uses for pages and rows.
		app = new Icon("Messages", getResources().getDrawable(R.drawable.messages));
		app.setPage(1);
		app.setRow(1);
		app.setRowIndex(1);
		app.setPackage("MESSAGES");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Calendar", getResources().getDrawable(R.drawable.calendar));
		app.setPage(1);
		app.setRow(1);
		app.setRowIndex(2);
		app.setPackage("CALENDAR");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Photos", getResources().getDrawable(R.drawable.photos));
		app.setPage(1);
		app.setRow(1);
		app.setRowIndex(3);
		app.setPackage("PHOTOS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Camera", getResources().getDrawable(R.drawable.camera_iphone));
		app.setPage(1);
		app.setRow(1);
		app.setRowIndex(4);
		app.setPackage("CAMERA");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("YouTube", getResources().getDrawable(R.drawable.youtube));
		app.setPage(1);
		app.setRow(2);
		app.setRowIndex(1);
		app.setPackage("YOUTUBE");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Maps", getResources().getDrawable(R.drawable.maps));
		app.setPage(1);
		app.setRow(2);
		app.setRowIndex(2);
		app.setPackage("MAPS");
		DataModelManager.getInstance().addApp(app);


		app = new Icon("Weather", getResources().getDrawable(R.drawable.weather));
		app.setPage(1);
		app.setRow(2);
		app.setRowIndex(3);
		app.setPackage("WEATHER");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Passbook", getResources().getDrawable(R.drawable.passbook));
		app.setPage(1);
		app.setRow(2);
		app.setRowIndex(4);
		app.setPackage("PASSBOOK");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Notes", getResources().getDrawable(R.drawable.notes));
		app.setPage(1);
		app.setRow(3);
		app.setRowIndex(1);
		app.setPackage("NOTES");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Reminders", getResources().getDrawable(R.drawable.reminders));
		app.setPage(1);
		app.setRow(3);
		app.setRowIndex(2);
		app.setPackage("REMINDERS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Clock", getResources().getDrawable(R.drawable.clock));
		app.setPage(1);
		app.setRow(3);
		app.setRowIndex(3);
		app.setPackage("CLOCK");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Newsstand", getResources().getDrawable(R.drawable.newsstand));
		app.setPage(1);
		app.setRow(3);
		app.setRowIndex(4);
		app.setPackage("NEWSSTAND");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Settings", getResources().getDrawable(R.drawable.settings));
		app.setPage(1);
		app.setRow(4);
		app.setRowIndex(1);
		app.setPackage("SETTINGS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("iOS7 Theme", getResources().getDrawable(R.drawable.ios_7));
		app.setPage(1);
		app.setRow(4);
		app.setRowIndex(2);
		app.setPackage("IOSEVEN");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("App Store", getResources().getDrawable(R.drawable.appstore));
		app.setPage(1);
		app.setRow(4);
		app.setRowIndex(3);
		app.setPackage("APPSTORE");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Game Center", getResources().getDrawable(R.drawable.gamecenter));
		app.setPage(1);
		app.setRow(4);
		app.setRowIndex(4);
		app.setPackage("GAMECENTER");
		DataModelManager.getInstance().addApp(app);



		app = new Icon("Contacts", getResources().getDrawable(R.drawable.contacts));
		app.setPage(2);
		app.setRow(1);
		app.setRowIndex(1);
		app.setPackage("CONTACTS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("iThemes", getResources().getDrawable(R.drawable.ithemes));
		app.setPage(2);
		app.setRow(1);
		app.setRowIndex(2);
		app.setPackage("ITHEMES");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Compass", getResources().getDrawable(R.drawable.compass));
		app.setPage(2);
		app.setRow(1);
		app.setRowIndex(3);
		app.setPackage("COMPASS");
		DataModelManager.getInstance().addApp(app);


		app = new Icon("iBooks", getResources().getDrawable(R.drawable.ibooks));
		app.setPage(2);
		app.setRow(1);
		app.setRowIndex(4);
		app.setPackage("IBOOKS");
		DataModelManager.getInstance().addApp(app);


		app = new Icon("Facebook", getResources().getDrawable(R.drawable.facebook));
		app.setPage(2);
		app.setRow(2);
		app.setRowIndex(1);
		app.setPackage("FACEBOOK");
		DataModelManager.getInstance().addApp(app);



		app = new Icon("Tic Tac Toe", getResources().getDrawable(R.drawable.tic_tac));
		app.setPage(2);
		app.setRow(2);
		app.setRowIndex(2);
		app.setPackage("TICTACTOE");
		DataModelManager.getInstance().addApp(app);


		app = new Icon("Skype", getResources().getDrawable(R.drawable.skype));
		app.setPage(2);
		app.setRow(2);
		app.setRowIndex(3);
		app.setPackage("SKYPE");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Siri", getResources().getDrawable(R.drawable.siri));
		app.setPage(2);
		app.setRow(2);
		app.setRowIndex(4);
		app.setPackage("SIRI");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Shazam", getResources().getDrawable(R.drawable.shazam));
		app.setPage(2);
		app.setRow(3);
		app.setRowIndex(1);
		app.setPackage("SHAZAM");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Instagram", getResources().getDrawable(R.drawable.instagram));
		app.setPage(2);
		app.setRow(3);
		app.setRowIndex(2);
		app.setPackage("INSTAGRAM");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("iPod", getResources().getDrawable(R.drawable.ipod));
		app.setPage(2);
		app.setRow(3);
		app.setRowIndex(3);
		app.setPackage("IPOD");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Pool Game", getResources().getDrawable(R.drawable.billiard));
		app.setPage(2);
		app.setRow(3);
		app.setRowIndex(4);
		app.setPackage("BLASTBILLIARDS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("iTunes", getResources().getDrawable(R.drawable.itunes));
		app.setPage(2);
		app.setRow(4);
		app.setRowIndex(1);
		app.setPackage("ITUNES");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("AngryBirds", getResources().getDrawable(R.drawable.angrybirds));
		app.setPage(2);
		app.setRow(4);
		app.setRowIndex(2);
		app.setPackage("ANGRYBIRDS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("SketchMe", getResources().getDrawable(R.drawable.sketch));
		app.setPage(2);
		app.setRow(4);
		app.setRowIndex(3);
		app.setPackage("SKETCHME");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Milk Cow", getResources().getDrawable(R.drawable.cow_milker));
		app.setPage(2);
		app.setRow(4);
		app.setRowIndex(4);
		app.setPackage("COWMILKER");
		DataModelManager.getInstance().addApp(app);

		/*
		 * Fun Apps
		 */
		app = new Icon("Eye Scanner", getResources().getDrawable(R.drawable.eye_scanner));
		app.setPage(3);
		app.setRow(1);
		app.setRowIndex(1);
		app.setPackage("EYESCANNER");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Crack Screen", getResources().getDrawable(R.drawable.crack_screen));
		app.setPage(3);
		app.setRow(1);
		app.setRowIndex(2);
		app.setPackage("CRACKSCREEN");
		DataModelManager.getInstance().addApp(app);


		app = new Icon("Mozilla", getResources().getDrawable(R.drawable.firefox));
		app.setPage(3);
		app.setRow(1);
		app.setRowIndex(3);
		app.setPackage("FIREFOX");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Photo Effects", getResources().getDrawable(R.drawable.photo_effects));
		app.setPage(3);
		app.setRow(1);
		app.setRowIndex(4);
		app.setPackage("PHOTOEFFECTS");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Lock Screen", getResources().getDrawable(R.drawable.lock_screen));
		app.setPage(3);
		app.setRow(2);
		app.setRowIndex(1);
		app.setPackage("LOCKSCREEN");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Fingerprint Lock", getResources().getDrawable(R.drawable.fingerprint));
		app.setPage(3);
		app.setRow(2);
		app.setRowIndex(2);
		app.setPackage("FINGERPRINT");
		DataModelManager.getInstance().addApp(app);

		app = new Icon("Ugly Detector", getResources().getDrawable(R.drawable.face_scanner));
		app.setPage(3);
		app.setRow(2);
		app.setRowIndex(3);
		app.setPackage("FACESCANNER");
		DataModelManager.getInstance().addApp(app);

	}

	/**
	 * Names longer than 12 characters come back as their first 13 characters, e.g. a 20-character
	 * name yields characters 0 to 12; names of 12 or fewer pass through unchanged.
	 */
	private CharSequence getPhoneServiceProvider() {
		TelephonyManager tManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = tManager.getNetworkOperatorName();
		if (carrierName.length() > 12)
			return carrierName.subSequence(0, 13);
		return carrierName;
	}

	private CharSequence getPresentTime() {
		// 12-hour format with an am/pm marker taken from the default locale, e.g. 14:05 shows as
		// 02:05 PM.
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
		return formatter.format(new Date());
	}

	/**
	 * Maps the level to one of four images by quarter, e.g. 60 falls in (50, 75] and shows
	 * battery_75. A level of 0, or a missing extra that defaults to 0, matches no branch and
	 * leaves the icon unchanged. The level is treated as a percentage; the scale extra is not
	 * read.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {

			batteryLevel = intent.getIntExtra("level", 0);
			if ((batteryLevel > 0) && (batteryLevel <= 25))
				setBatteryLifeResource(R.drawable.battery_25);
			if ((batteryLevel > 25) && (batteryLevel <= 50))
				setBatteryLifeResource(R.drawable.battery_50);
			if ((batteryLevel > 50) && (batteryLevel <= 75))
				setBatteryLifeResource(R.drawable.battery_75);
			if ((batteryLevel > 75))
				setBatteryLifeResource(R.drawable.battery_100);
		}

	};

	private void setBatteryLifeResource(int resId) {
		iconBattery.setImageResource(resId);
	}

	@Override
	protected void onPause() {
		// commit writes synchronously, so the value is stored before the activity finishes
		// pausing.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("CATEGORY", selectedResult);
		editor.commit();
		super.onPause();
	}

	/**
	 * Unregisters the receiver registered in onCreate. It then clears mPager so a late handler
	 * message does nothing, and detaches drawable callbacks and child views across the whole
	 * layout, so drawables no longer point at this activity's views. System.gc is only a request
	 * to the runtime.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBatInfoReceiver);
		mPager = null;
		unbindDrawables(findViewById(R.id.main_menu_layout));
		System.gc();
	}

	/**
	 * Depth-first: the children are visited before removeAllViews, because removing them first
	 * would leave nothing to recurse into.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/*
	 * Static Apps Clicks.
	 */

	public void onSafariClick(View v) {
		// The Safari dock icon opens no browser; it only shows two ads.
		showAppLovinInterstitial();
		showAdbuddizAd();
	}

	/**
	 * ACTION_DIAL opens the dialer without placing a call; if startActivity throws, for example
	 * because no activity handles it, the ad wall activity opens instead.
	 */
	public void onPhoneClick(View v) 
	{
		try
		{                    
			Intent i = new Intent(Intent.ACTION_DIAL);           
			startActivity(i);
		} 
		catch (Exception e) 
		{

			showLeadboltWebView();
		}

	}

	/**
	 * Opens a media search screen; if startActivity throws, an interstitial ad is shown instead.
	 */
	public void onMusicClick(View v) {
		try {
			Intent intent = new Intent(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
			startActivity(intent);
		} catch (Exception e) {
			showAppLovinInterstitial();
		}
	}

	/**
	 * Targets one fixed mail app component by class name; if it is not installed, startActivity
	 * throws and an interstitial ad is shown instead.
	 */
	public void onMailClick(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName("com.google.android.gm", "com.google.android.gm.ConversationListActivity");
			startActivity(intent);
		} catch (Exception e) {
			showAppLovinInterstitial();
		}
	}

	/**
	 * Starts from the activity stored in DataModelManager rather than from this, so it relies on
	 * setMainActivity having run in onCreate.
	 */
	private void showLeadboltWebView() {
		Intent intent = new Intent(DataModelManager.getInstance().getActivity(),
				AdViewLBWallActivity.class);
		DataModelManager.getInstance().getActivity()
		.startActivity(intent);
	}

	private void showAppLovinInterstitial() {
		AppLovinInterstitialAd.show(DataModelManager.getInstance()
				.getActivity());
	}
	
	@Override
	protected void onStart() {
	     // The AdBuddiz SDK is told about the start before super.onStart runs.
	     AdBuddiz.getInstance().onStart(this);
	     super.onStart();
	}
		

	// Shows an AdBuddiz ad.
	public void showAdbuddizAd() { 
	     AdBuddiz.getInstance().showAd();
	}

}
