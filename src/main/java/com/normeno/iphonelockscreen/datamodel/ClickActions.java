/*
 * Turns a tap on a home-screen icon into an action. takeClickActionForApp first asks the package
 * manager for a launch intent for the given key and starts it if one exists. Otherwise it treats
 * the key as a built-in name such as CAMERA or CLOCK and dispatches to a private handler. Handlers
 * build intents for system screens, open store listings, start this app's own activities, or show
 * ad screens through the imported ad libraries. Every intent starts from the activity held by
 * DataModelManager, so setMainActivity must have run before any click is handled. Any exception
 * thrown while dispatching is caught and answered with the AppBrain interstitial.
 */
package com.normeno.iphonelockscreen.datamodel;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.appflood.AppFlood;
import com.applovin.adview.AppLovinInterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.normeno.iphonelockscreen.AdViewLBWallActivity;
import com.normeno.iphonelockscreen.IphoneLockerActivity;
import com.normeno.iphonelockscreen.ThemesActivity;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.List;

public class ClickActions {
	/**
	 * Created on the first getInstance call. The class keeps no other state, so every handler
	 * reads the current activity from DataModelManager at the moment it runs.
	 */
	private static ClickActions instance = null;

	private ClickActions() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ClickActions getInstance() {
		if (instance == null) {
			instance = new ClickActions();
		}
		return instance;	
	}
	
	/**
	 * Keys are matched case-insensitively, so "camera" and "Camera" reach the same handler. A real
	 * installed package name wins over the built-in names, because the name chain runs only when
	 * no launch intent is found. A null key, an unknown name, and any exception from a handler
	 * (for example ActivityNotFoundException from startActivity) all end in the AppBrain
	 * interstitial.
	 */
	public void takeClickActionForApp(final String packageName) {
		try {
			if (packageName != null) {
				// Returns null when no installed package by this name has a launcher activity,
				// which sends built-in keys such as "MESSAGES" into the name chain below.
				Intent launchIntent = DataModelManager.getInstance().getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
				if (launchIntent != null) {
					DataModelManager.getInstance().getActivity().startActivity(launchIntent);
				}
				else {
					if (packageName.equalsIgnoreCase("MESSAGES")) {
						messagesClick();
					}
					else if (packageName.equalsIgnoreCase("CALENDAR")) {
						calendarClick();
					}
					else if (packageName.equalsIgnoreCase("CAMERA")) {
						cameraClick();
					}
					else if (packageName.equalsIgnoreCase("PHOTOS")) {
						photosClick();
					}
					else if (packageName.equalsIgnoreCase("YOUTUBE")) {
						youtubeClick();
					}
					else if (packageName.equalsIgnoreCase("MAPS")) {
						mapsClick();
					}
					else if (packageName.equalsIgnoreCase("WEATHER")) {
						weatherClick();
					}
					else if (packageName.equalsIgnoreCase("PASSBOOK")) {
						passbookClick();
					}
					else if (packageName.equalsIgnoreCase("NOTES")) {
						notesClick();
					}
					else if (packageName.equalsIgnoreCase("REMINDERS")) {
						remindersClick();
					}
					else if (packageName.equalsIgnoreCase("ITHEMES")) {
						ithemesClick();
					}
					else if (packageName.equalsIgnoreCase("NEWSSTAND")) {
						// no action for this app
					}
					else if (packageName.equalsIgnoreCase("SETTINGS")) {
						settingsClick();
					}
					else if (packageName.equalsIgnoreCase("GAMECENTER")) {
						gameCenterClick();
					}
					else if (packageName.equalsIgnoreCase("CALCULATOR")) {
						calculatorClick();
					}
					else if (packageName.equalsIgnoreCase("APPSTORE")) {
						appstoreClick();
					}
					else if (packageName.equalsIgnoreCase("IOSEVEN")) {
						iosSevenDownload();
					}
					else if (packageName.equalsIgnoreCase("CLOCK")) {
						clockClick();
					}
					else if (packageName.equalsIgnoreCase("CONTACTS")) {
						contactsClick();
					}
					else if (packageName.equalsIgnoreCase("FINGERPRINT")) {
						fingerPrintClick();
					}
					else if (packageName.equalsIgnoreCase("COMPASS")) {
						compassClick();
					}
					else if (packageName.equalsIgnoreCase("IBOOKS")) {
						ibooksClick();
					}
					else if (packageName.equalsIgnoreCase("FACEBOOK")) {
						facebookClick();
					}
					else if (packageName.equalsIgnoreCase("TICTACTOE")) {
						tictactoeClick();
					}
					else if (packageName.equalsIgnoreCase("SKYPE")) {
						skypeClick();
					}
					else if (packageName.equalsIgnoreCase("SIRI")) {
						// Shows two ad screens one after the other: this app's ad wall activity,
						// then the MobileCore offer wall.
						showLeadboltWebView();
						showMobileCoreOfferWall();
					}
					else if (packageName.equalsIgnoreCase("SHAZAM")) {
						shazamClick();
					}
					else if (packageName.equalsIgnoreCase("INSTAGRAM")) {
						instagramClick();
					}
					else if (packageName.equalsIgnoreCase("IPOD")) {
						ipodClick();
					}
					else if (packageName.equalsIgnoreCase("ITUNES")) {
						showAppFloodOfferwall();
					}
					else if (packageName.equalsIgnoreCase("SKETCHME")) {
						sketchMeClick();
					}
					else if (packageName.equalsIgnoreCase("EYESCANNER")) {
						eyeScannerClick();
					}
					else if (packageName.equalsIgnoreCase("COWMILKER")) {
						cowMilkerClick();
					}
					else if (packageName.equalsIgnoreCase("CRACKSCREEN")) {
						crackScreenCLick();
					}
					else if (packageName.equalsIgnoreCase("BLASTBILLIARDS")) {
						blastBilliardsClick();
					}
					else if (packageName.equalsIgnoreCase("FACESCANNER")) {
						faceScanerClick();
					}
					else if (packageName.equalsIgnoreCase("PHOTOEFFECTS")) {
						photoEffectsClick();
					}
					else if (packageName.equalsIgnoreCase("ANGRYBIRDS")) {
						// Full-screen AppFlood ad first, then the MobileCore offer wall on top of
						// it.
						showAppFloodAd();
						showMobileCoreOfferWall();
					}
					else if (packageName.equalsIgnoreCase("FIREFOX")) {
						showAppBrainWall();
					}
					else if (packageName.equalsIgnoreCase("LOCKSCREEN")) {
						lockScreen();
					}
					else {
						// Any name not matched above falls back to the interstitial, just as an
						// unknown package would.
						showAppBrainWall();
					}
				}
			}
			else {
				// Only a null key reaches this branch; it skips the name chain entirely.
				showAppBrainWall();
			}
			
		}
		catch (Exception ex) {
			// Catches every Exception, including those thrown inside handlers, so a click never
			// throws out of the dispatcher. If this fallback call throws, nothing here catches it.
			showAppBrainWall();
		}
	}

	private void iosSevenDownload() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.bitfitlab.ios7.launcher"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	/**
	 * Same store-listing pattern, followed by an AdBuddiz ad instead of the offer wall.
	 */
	private void faceScanerClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.normeno.beautyscanner"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		
		showAdbuddizAd();
	}

	private void tictactoeClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.gravitylabs.tictactoe"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	private void sketchMeClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.bitfitlabs.photosketches"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	private void cowMilkerClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.gravitylabs.milkthecow"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	private void blastBilliardsClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.normeno.shootbilliards"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	/**
	 * Starts this app's own locker activity by explicit class, so it does not depend on any other
	 * installed app.
	 */
	private void lockScreen() {
		Intent intent = new Intent(DataModelManager.getInstance().getActivity(), IphoneLockerActivity.class);
		DataModelManager.getInstance().getActivity().startActivity(intent);
	}

	private void crackScreenCLick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.normeno.crackscreen"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	private void photoEffectsClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.gravitylabs.photobooth"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	private void gunshotsClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.normeno.gunshotsounds"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}

	/**
	 * Store listing only, with no ad shown afterwards.
	 */
	private void fingerPrintClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.normeno.fingerprint.scanner"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	private void eyeScannerClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.mobilabstudio.eye.scanner.lock.free"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
		showMobileCoreOfferWall();
	}
	
	/**
	 * Opens the in-app ad wall activity, then the MobileCore offer wall.
	 */
	private void appstoreClick() {
		showLeadboltWebView();
		showMobileCoreOfferWall();
	}

	/**
	 * Two ads in a row: the AppBrain interstitial, then an AdBuddiz ad.
	 */
	private void ibooksClick() {
		showAppBrainWall();
		showAdbuddizAd();
	}
	
	private void fourSquareClick() {
		showAppLovinInterstitial();
	}
	
	private void ipodClick() {
		showAppLovinInterstitial();
	}
	
	private void instagramClick() {
		showAdbuddizAd();
		showLeadboltWebView();
	}
	
	private void shazamClick() {
		showAppBrainWall();
		showMobileCoreOfferWall();
	}
	
	private void siriClick() {
		showLeadboltWebView();
	}
	
	/**
	 * Checks install state with isPackageExists, reuses that package's launch intent, and attaches
	 * a tel: URI. When the package is absent, the web page opens in whatever handles http URLs.
	 */
	private void skypeClick() {
		if (isPackageExists("com.skype.raider")) {
            Intent skype = DataModelManager.getInstance().getActivity().getPackageManager().getLaunchIntentForPackage("com.skype.raider");
            skype.setData(Uri.parse("tel:5550100"));
            DataModelManager.getInstance().getActivity().startActivity(skype);     
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://skype.com"));
            DataModelManager.getInstance().getActivity().startActivity(intent);
        }
	}
	
	private void twitterClick() {
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://m.twitter.com"));
		DataModelManager.getInstance().getActivity().startActivity(i);
	}
	
	/**
	 * The toast is shown before the launch attempt. An explicit class name throws
	 * ActivityNotFoundException when that package or class is missing, which swaps in a second
	 * toast and the web page.
	 */
	private void facebookClick() {
		try {
			Toast.makeText(DataModelManager.getInstance().getActivity(), "Please like our facebook page to get latest news on new free apps.Search for 'examplestudio'", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Intent.CATEGORY_LAUNCHER);
			intent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
			DataModelManager.getInstance().getActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(DataModelManager.getInstance().getActivity(), "Please like our facebook page to get latest news on new free apps.", Toast.LENGTH_LONG).show();
			Uri uri = Uri.parse("http://www.facebook.com/examplestudio");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			DataModelManager.getInstance().getActivity().startActivity(intent);
		}
	}
	
	private void remindersClick() {
		showAppBrainWall();
	}
	
	private void compassClick() {
		showLeadboltWebView();
		showAdbuddizAd();
	}
	
	/**
	 * The result returns to the host activity's onActivityResult under request code 1. If no
	 * recorder exists, the interstitial is shown here instead of in the dispatcher.
	 */
	private void voicememosClick() {
		try {
			Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
			DataModelManager.getInstance().getActivity().startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			showAppBrainWall();
		}
	}
	
	/**
	 * ACTION_PICK with the contacts content type opens the contact picker. It is started without a
	 * result request, so the picked contact is not returned to this code.
	 */
	private void contactsClick() {
		Intent i = new Intent(Intent.ACTION_PICK);
		i.setType(ContactsContract.Contacts.CONTENT_TYPE);
		DataModelManager.getInstance().getActivity().startActivity(i);
	}
	
	/**
	 * Probes a fixed list of known clock activities in order and launches the first one the
	 * package manager knows. getActivityInfo throws NameNotFoundException for an absent entry,
	 * which moves on to the next row. For example, on a device with only the second entry's
	 * package, the first probe throws, the second succeeds, and the loop breaks with that
	 * component set. If no entry exists, the ad wall activity is shown instead.
	 */
	private void clockClick() {
		final PackageManager packageManager = DataModelManager.getInstance().getActivity().getPackageManager();
	    final Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	    // Each row is {label, package, activity class}; only columns 1 and 2 are read.
	    final String[][] clockImpls=new String[][]{
	        {"HTC", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl" },
	        {"Standard", "com.android.deskclock", "com.android.deskclock.AlarmClock"},
	        {"Froyo", "com.google.android.deskclock", "com.android.deskclock.DeskClock"},
	        {"Motorola", "com.motorola.blur.alarmclock",  "com.motorola.blur.alarmclock.AlarmClock"},
	        {"Sony Ericsson", "com.sonyericsson.alarm","com.sonyericsson.alarm.Alarm"},
	        {"Samsung", "com.sec.android.app.clockpackage","com.sec.android.app.clockpackage.ClockPackage"},
	    };
	    boolean foundClockImpl = false;
	    for(int i=0; i < clockImpls.length; i++) {
	        final String packageName = clockImpls[i][1];
	        final String className = clockImpls[i][2];
	        try {
	            ComponentName cn = new ComponentName(packageName, className);
	            packageManager.getActivityInfo(cn, PackageManager.GET_META_DATA);
	            // Setting the component makes the intent explicit, so it opens exactly the probed
	            // activity and not a chooser.
	            alarmClockIntent.setComponent(cn);
	            foundClockImpl = true;
	            break;
	        } catch (PackageManager.NameNotFoundException e) {
	           //this alarm manager is not on this device, keep trying
	        }
	    }
	    if (foundClockImpl) {
	        // FLAG_ACTIVITY_NEW_TASK starts the clock in its own task rather than on top of this
	        // app's task.
	        alarmClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        DataModelManager.getInstance().getActivity().startActivity(alarmClockIntent);
	    }
	    else {
	       showLeadboltWebView();
	    }
	}
	
	
	/**
	 * Explicit component for the stock calculator. If it is missing, ActivityNotFoundException is
	 * caught here and the interstitial is shown without reaching the dispatcher's catch.
	 */
	private void calculatorClick() {
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			i.setComponent(new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
			DataModelManager.getInstance().getActivity().startActivity(i);
		} catch (ActivityNotFoundException e) {
			showAppBrainWall();
		}
	}
	
	private void gameCenterClick() {
		showAppFloodOfferwall();
	}
	
	/**
	 * FLAG_ACTIVITY_NO_HISTORY keeps the settings screen off the back stack once the user leaves
	 * it.
	 */
	private void settingsClick() {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	    DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	private void newstandClick() {
		showAppBrainWall();
	}
	
	private void ithemesClick() {
		Intent intent = new Intent(DataModelManager.getInstance().getActivity(), ThemesActivity.class);
	    DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	private void notesClick() {
		showAppLovinInterstitial();
	}
	
	private void passbookClick() {
		showAdbuddizAd();
	}
	
	private void weatherClick() {
		showLeadboltWebView();
	}
	
	private void mapsClick() {
		// Opens a directions URL with fixed start and end coordinates, in any app or browser that
		// handles http URLs.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=20.344,34.34&daddr=20.5666,45.345"));
		DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	/**
	 * Tries the app-specific video URI scheme first and falls back to the mobile web site when
	 * nothing handles that scheme.
	 */
	private void youtubeClick() {
		try {
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("vnd.youtube:1FJHYqE0RDg"));
			DataModelManager.getInstance().getActivity().startActivity(i);
		} catch (ActivityNotFoundException ex) {
			Intent intent = new Intent(Intent.ACTION_VIEW,    Uri.parse("http://m.youtube.com"));
			DataModelManager.getInstance().getActivity().startActivity(intent);
		}
	}
	
	private void photosClick() {
		Intent intentBrowseFiles = new Intent(Intent.ACTION_GET_CONTENT); 
		intentBrowseFiles.setType("image/*"); 
		DataModelManager.getInstance().getActivity().startActivity(intentBrowseFiles);
	}
	
	/**
	 * Request code 0, distinct from the recorder's 1, lets the host activity's onActivityResult
	 * tell the two results apart.
	 */
	private void cameraClick() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        DataModelManager.getInstance().getActivity().startActivityForResult(intent, 0);
	}
	
	/**
	 * Launches by explicit component. If that component is absent, the resulting
	 * ActivityNotFoundException goes to the dispatcher's catch.
	 */
	private void calendarClick() {
		Intent i = new Intent();
		ComponentName cn1 = new ComponentName("com.google.android.calendar","com.android.calendar.LaunchActivity");
		ComponentName cn = new ComponentName("com.android.calendar","com.android.calendar.LaunchActivity");    
		i.setComponent(cn);
		DataModelManager.getInstance().getActivity().startActivity(i);
	}
	
	/**
	 * Pairs ACTION_MAIN with the mms-sms directory type to open the default messaging app.
	 */
	private void messagesClick() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("vnd.android-dir/mms-sms");
		DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	/**
	 * Lists every installed application (flags 0) and compares package names exactly and
	 * case-sensitively, returning on the first match. The cost grows with the number of installed
	 * apps.
	 */
	public boolean isPackageExists(String targetPackage){
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = DataModelManager.getInstance().getActivity().getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if(packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }
	
	/**
	 * General fallback for this class: an AppBrain interstitial on the current activity.
	 */
	private void showAppBrainWall() {
		AppBrain.getAds().showInterstitial(DataModelManager.getInstance().getActivity());
	}
	
	/**
	 * Starts this app's own ad wall activity, which stacks over whatever screen started it.
	 */
	private void showLeadboltWebView() {
		Intent intent = new Intent(DataModelManager.getInstance().getActivity(), AdViewLBWallActivity.class);
	    DataModelManager.getInstance().getActivity().startActivity(intent);
	}
	
	private void showMobileCoreOfferWall() {
		MobileCore.showOfferWall(DataModelManager.getInstance().getActivity(), null);
	}
	
	private void showAppLovinInterstitial() {
		AppLovinInterstitialAd.show(DataModelManager.getInstance().getActivity());
	}
	
	public void showAppFloodAd() {
		AppFlood.showFullScreen(DataModelManager.getInstance().getActivity());
	}
	
	public void showAppFloodOfferwall() {
		AppFlood.showPanel(DataModelManager.getInstance().getActivity(), 0);
	}
	
	/**
	 * Unlike the other ad helpers, this one passes no activity to the ad library.
	 */
	public void showAdbuddizAd() {
		AdBuddiz.getInstance().showAd();
	}
	
	
}
