/*
 * Wraps an app wall ad around a com.baidu.appx.a.c controller. The constructor registers the key
 * through BaiduAppX and fills the controller's fields, and loadAd and isLoaded delegate to the
 * controller. doShowAppWall hands the controller, wrapped in a com.baidu.appx.ui.a, to BDActivity
 * for display. After destroy the controller reference is null, so every later call except destroy
 * throws a NullPointerException.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.i.i;
import com.baidu.appx.uikit.BDActivity;

/**
 * App wall ad, shown in its own activity.
 * This class provides interfaces to load, show and remove the ad wall.
 */
public class BDAppWallAd {

	/**
	 * Create a new app wall ad using the provided cooperation key and placement id.
	 *
	 * @param activity	the activity this ad shows on, used for starting the ad activity
	 * @param cooprkey	the cooperation key of the app
	 * @param placementid				the app wall ad placement id
	 */
	public BDAppWallAd(Activity activity, String cooprkey, String placementid) {
		BaiduAppX.a(activity.getApplicationContext(), cooprkey);
		a.d = 6;
		a.c = placementid;
		// The Activity itself is kept, not the application context, because doShowAppWall starts
		// the wall activity from it.
		a.e = activity;
	}

	/**
	 * Loads an Ad, the Ad will not show upon completion before {@link #doShowAppWall()} is invoked.
	 */
	public void loadAd() {
		a.b();
	}

	/**
	 * Check if the Ad has been loaded and ready to present.
	 * @return			YES if the Ad has been loaded, NO otherwise.
	 */
	public boolean isLoaded() {
		return a.c();
	}

	/**
	 * Displays the ad wall.
	 * If {@link #isLoaded()}, a new activity showing the wall is started, otherwise an error is logged.
	 */
	public void doShowAppWall() {
		if (isLoaded()) {
			BDActivity.a(a.e, new com.baidu.appx.ui.a(a));
		} else {
			i.a("wall data not loaded!");
		}
	}

	/**
	 * Destroys the internal controller. The ad can't be loaded or shown after this method is invoked.
	 */
    public void destroy() {
    	// Guarded so a second destroy call does nothing.
    	if (a != null) {
    		a.d();
    		a = null;
    	}
	}

    /**
     * Internal controller of app wall ad, created with the ad
     */
	private com.baidu.appx.a.c a = new com.baidu.appx.a.c();
}
