/*
 * Manages a splash ad whose records are cached on disk in splashAdInfos.dat, under the directory
 * that e.b() returns. The constructor reads the cache into the controller's f field: it removes
 * null or invalid entries and yields null when the cache is older than the first record's l()
 * seconds. a(Object) writes a list and then the current Date, the order the reader expects. showAd
 * starts a BDActivity with an i wrapping the controller, but only when isLoaded is true and b.f
 * returns false for the activity.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.i.b;
import com.baidu.appx.i.e;
import com.baidu.appx.ui.i;
import com.baidu.appx.uikit.BDActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

/**
 * Splash ad. This class provides interfaces to load, show and remove
 * the splash ad; ad infos are cached in a file.
 */
public class BDSplashAd {

    public interface SplashAdListener extends  BDAdListener {
        /**
         * Callback method invoked when the splash ad view is hidden.
         */
        public void onAdvertisementViewDidHide();
    }

    /**Create a new splash ad using the provided cooperation key and placement id.
     * Cached ad infos that have not expired are reused.
     *
     * @param context	the activity this ad shows on, used for starting the ad activity
     * @param cooprkey	the cooperation key of the app
     * @param placementid				the ad placement id
     */
    public BDSplashAd(Activity context, String cooprkey, String placementid) {

        BaiduAppX.a(context.getApplicationContext(), cooprkey);

        this.c.d = 7;
        this.c.e = context;
        this.c.c = placementid;

        try {
            // A missing or unreadable cache file surfaces here as an IOException. It is only
            // printed, so f keeps whatever the controller already held and construction continues.
            this.c.f = a();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.c.g = new i_2(this);


    }

    /**
     * Sets the ad event listener.
     */
    public void setAdListener(final SplashAdListener listener) {
        a = listener;
    }
    /**
     * Check if the Ad has been loaded and ready to present.
     * @return	YES if the Ad has been loaded, NO otherwise.
     */
    public boolean isLoaded() {
        return this.c.c();
    }

    /**
     * Loads an Ad, the Ad will not show upon completion before {@link #showAd()} is invoked.
     */
    public void loadAd() {
        this.c.b();
    }

    /**
     * Displays the ad in a new activity if it has been loaded.
     * @return true if the ad activity was started, false otherwise
     */
    public boolean showAd() { // display current ad if available
        boolean success = false;

        if (this.isLoaded() && !b.f(this.c.e)) {
            BDActivity.a(this.c.e, new i(this.c));
            success = true;
        }
        return success;
    }

    /**
     * Destroys the internal controller and drops the listener. The ad can't be loaded
     * or shown after this method is invoked.
     */
    public void destroy() {
        if (this.c != null) {
            this.c.d();
        }
        // Assigned even when already null, so repeated destroy calls are harmless; later calls to
        // the other methods throw a NullPointerException.
        this.c = null;
        this.a = null;
    }


    final  void a(Object adInfos) throws IOException {
        FileOutputStream fileOut = new FileOutputStream(b_3);
        try {
        // The write order is the list, then the Date. The reader in a() reads them back in that
        // order, so changing one side breaks the other.
        ObjectOutputStream out = new ObjectOutputStream(fileOut);
        out.writeObject(adInfos);

        Date date = new Date();
        out.writeObject(date);

        out.close();
        } finally {
            fileOut.close();
        }

    }
    /**
     * Loads cached ad info, if the info loaded expired, null will be returned.
     *
     * @return  previously cached adInfo, null if the cache date expired
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private ArrayList<com.baidu.appx.b.b> a() throws IOException, ClassNotFoundException {
        ArrayList<com.baidu.appx.b.b> adInfos = null;

        FileInputStream fileIn = new FileInputStream(b_3);
        try {
        ObjectInputStream in = new ObjectInputStream(fileIn);

        // ad list
        adInfos = (ArrayList<com.baidu.appx.b.b>) in.readObject();

        // drop null or invalid entries
        if (adInfos != null) {
            // After a removal idx does not advance, so the element that shifted into idx is still
            // checked. For example, [x, null, y] with x and y valid becomes [x, y].
            int idx = 0;
            while (idx < adInfos.size()) {
                com.baidu.appx.b.b adInfo = adInfos.get(idx);
                if (adInfo == null || !adInfo.a()) {
                    adInfos.remove(idx);
                } else {
                    idx++;
                }
            }
        }

        // The Date is read even when the list is null, keeping the reads in the order that
        // a(Object) wrote them.
        Date preGenDate = (Date) in.readObject();

        // Only an expired cache nulls the result; an empty or null list is returned as it is.
        if (a(adInfos, preGenDate)) {
            adInfos = null;
        }

        in.close();
        } finally {
            fileIn.close();
        }

        return adInfos;
    }

    private boolean a(ArrayList<com.baidu.appx.b.b> adInfos, Date preGenDate) {
        boolean cacheExpired = false;

        if (adInfos != null && adInfos.size() > 0) {
            // The lifetime comes from the first record only and is in seconds, matching
            // passedDuration below.
            long duration = adInfos.get(0).l();

            long curTime = System.currentTimeMillis();
            long passedDuration = (curTime - preGenDate.getTime()) / 1000; // in sec

            // Once the cache has expired, the remaining time is clamped to 1. For example, with a
            // duration of 600: 200 seconds passed gives 400 and not expired, 700 passed gives 1
            // and expired, and exactly 600 passed gives 0 and not expired.
            long durationRemained = passedDuration - duration > 0 ?
                    1 : duration - passedDuration;
            cacheExpired = passedDuration - duration > 0;
                this.c.a(durationRemained);
        }
        return cacheExpired;
    }

    private static final String b_3 = e.b() + File.separator + "splashAdInfos.dat";
    SplashAdListener a = null;

    private com.baidu.appx.a.e c = new com.baidu.appx.a.e();
}
