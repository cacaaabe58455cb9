/*
 * Activity that loads an interstitial ad when it is created and shows the ad when the btnGame view
 * is clicked, if loading has finished.
 */
package lhx.tool;

import android.os.Bundle;
import android.view.View;

import com.baidu.appx.BDBannerAd;
import com.baidu.appx.BDInterstitialAd;
import com.baidu.appx.BDSplashAd;
import com.lhx.wisdom.R;

public class BaiduAcitivity extends SpeakActivity {

    private String key1 = "YOUR_PLACEMENT_ID_1";
    private String key2 = "YOUR_PLACEMENT_ID_2";
    private String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";



    private BDInterstitialAd interstitialAd;

    public void loadInterstitial() {
        // Created once and reused, so later calls only reload the same ad.
        if (interstitialAd == null) {
            interstitialAd = new BDInterstitialAd(this, "YOUR_APP_KEY", interstitialId);
            interstitialAd.setAdListener(new AdListenerStub("Interstitial"));
        }
        interstitialAd.loadAd();
    }

    public void showInterstitial() {
        // Clicks that come before loading completes, or after a failed load, do nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.showAd();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitial();
        // findViewById returns null when the current layout has no btnGame view, so the content
        // view holding it must already be set by this point.
        findViewById(R.id.btnGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInterstitial();
            }
        });
    }
    /**
     * One class meets the banner, interstitial and splash listener interfaces. Every callback is
     * empty, so ad events cause no action here.
     */
    private class AdListenerStub
            implements BDBannerAd.BannerAdListener, BDInterstitialAd.InterstitialAdListener,BDSplashAd.SplashAdListener{

        private String tag;

        public AdListenerStub(String tag) {
            this.tag = tag;
        }

        @Override
        public void onAdvertisementDataDidLoadSuccess() {
        }

        @Override
        public void onAdvertisementDataDidLoadFailure() {
        }

        @Override
        public void onAdvertisementViewDidShow() {
        }

        @Override
        public void onAdvertisementViewDidHide() {
        }

        @Override
        public void onAdvertisementViewDidClick() {
        }

        @Override
        public void onAdvertisementViewWillStartNewIntent() {
        }
    }
}
