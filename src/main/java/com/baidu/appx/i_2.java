/*
 * Bridges a controller to a splash or an interstitial ad. A load result becomes event 0 or 1, and
 * each event number maps to one listener callback. Exactly one of a and b is set, by whichever
 * constructor was used.
 */
package com.baidu.appx;

import com.baidu.appx.a.g;
import com.baidu.appx.b.b;
import com.baidu.appx.i.i;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Passes the events of a splash or interstitial ad on to its listener;
 * the loaded ads of a splash ad are cached.
 */
class i_2 implements g {

    i_2(BDSplashAd ad) {
        a = ad;
    }

    i_2(BDInterstitialAd ad) {
        b = ad;
    }

    public void a(ArrayList<b> ads) {
        if (a != null && ads != null) {
            try {
                // A failed cache write is only logged, and the load is still reported as a
                // success.
                a.a(ads);
            } catch (IOException e) {
                i.a("splash ads not cached: " + e);
            }
        }
        a(ads != null ? 0 : 1);
    }

    public void a(int event) {
        // The listener is read on every event, so one set after construction still counts.
        BDAdListener listener = a != null ? a.a : b.a;
        if (listener == null) {
            return;
        }
        switch (event) {
            case 0: listener.onAdvertisementDataDidLoadSuccess(); break;
            case 1: listener.onAdvertisementDataDidLoadFailure(); break;
            case 2: listener.onAdvertisementViewDidShow(); break;
            case 3: listener.onAdvertisementViewDidClick(); break;
            case 4: listener.onAdvertisementViewWillStartNewIntent(); break;
            // Hidden exists only on splash listeners, so other listeners skip this event.
            case 5:
                if (listener instanceof BDSplashAd.SplashAdListener) {
                    ((BDSplashAd.SplashAdListener) listener).onAdvertisementViewDidHide();
                }
                break;
        }
    }

    private BDSplashAd a;
    private BDInterstitialAd b;
}
