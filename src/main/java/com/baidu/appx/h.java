/*
 * Listener for a native ad: a successful load replaces the ad's b list with AdInfo wrappers, while
 * a failure keeps the old list and events are ignored.
 */
package com.baidu.appx;

import com.baidu.appx.a.g;
import com.baidu.appx.b.b;

import java.util.ArrayList;

/**
 * Hands the loaded ads of a native ad on to its list of {@link BDNativeAd.AdInfo}.
 */
class h implements g {

    h(BDNativeAd ad) {
        a = ad;
    }

    public void a(ArrayList<b> ads) {
        if (ads != null) {
            a.b.clear();
            for (b data : ads) {
                a.b.add(a.new AdInfo(data));
            }
        }
    }

    public void a(int event) {
    }

    private final BDNativeAd a;
}
