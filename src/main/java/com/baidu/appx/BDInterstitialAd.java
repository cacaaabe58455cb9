/*
 * Wraps a placement controller for a full-screen ad. The constructor configures the controller,
 * loadAd fetches ads in the background, and showAd starts a BDActivity that hosts the ui.i view
 * once ads are loaded. Controller events come back through i_2 to the listener set here.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.i.b;
import com.baidu.appx.ui.i;
import com.baidu.appx.uikit.BDActivity;

/**
 * Interstitial ad, shown full screen in its own activity.
 */
public class BDInterstitialAd {

    public interface InterstitialAdListener extends BDAdListener {
    }

    /**
     * Create a new interstitial ad using the provided cooperation key and placement id.
     *
     * @param context	the activity this ad shows on, used for starting the ad activity
     * @param cooprkey	the cooperation key of the app
     * @param placementid				the ad placement id
     */
    public BDInterstitialAd(Activity context, String cooprkey, String placementid) {
        BaiduAppX.a(context.getApplicationContext(), cooprkey);

        // Ad type sent as the type parameter of the load request.
        this.c.d = 8;
        this.c.e = context;
        this.c.c = placementid;
        // i_2 reads field a of this object on every event, so a listener set after construction
        // still gets them.
        this.c.g = new i_2(this);
    }

    public void setAdListener(final InterstitialAdListener listener) {
        a = listener;
    }

    public boolean isLoaded() {
        return this.c.c();
    }

    public void loadAd() {
        this.c.b();
    }

    /**
     * Displays the ad in a new activity if it has been loaded.
     * @return true if the ad activity was started, false otherwise
     */
    public boolean showAd() {
        // Short-circuits: nothing is started unless ads are loaded and the activity is not
        // finishing.
        return this.isLoaded() && !b.f(this.c.e) && BDActivity.a(this.c.e, new i(this.c));
    }

    /**
     * Package-private so i_2 can read it; while null, events are dropped.
     */
    InterstitialAdListener a = null;

    private com.baidu.appx.a.e c = new com.baidu.appx.a.e();
}
