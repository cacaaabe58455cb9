/*
 * Exposes native ad data to the app. loadAd asks a com.baidu.appx.a.e controller to fetch, and an
 * h built from this object is stored in the controller's g field. The list b of AdInfo wrappers is
 * what isLoaded and getAdInfos read. Each AdInfo wraps one com.baidu.appx.b.b record, forwards its
 * getters to it, and reports show and click events through the outer controller, so an AdInfo must
 * not be used after destroy.
 */
package com.baidu.appx;

import android.app.Activity;

import com.baidu.appx.a.e;
import com.baidu.appx.b.b;

import java.util.ArrayList;
import java.util.Locale;

public class BDNativeAd {

    public static final int AdClickTypeDownloadApp = 0;         //下载应用
    public static final int AdClickTypeOpenUrl = 1;             //打开网页

    /**
     * A non-static inner class, so didShow and didClick can reach the outer controller through
     * BDNativeAd.this.a.
     */
    public class AdInfo {
        /**
         * 获取广告标题
         * @return			广告标题
         */
        public String getTitle() { return a.f(); }


        /**
         * 获取广告的icon地址
         * @return		广告的icon地址
         */
        public String getIconUrl() { return a.e();}

        public int getIconHeight() { return a.E(); }
        public int getIconWidth() { return a.F(); }

        public String getClickUrl() { return a.q(); }

        /**
         * 获取广告简介
         * @return			广告简介描述
         */
        public String getDescription() { return a.g();}



        /**
         * 获取广告点击后跳转动作
         * @return			广告点击行为，如执行下载操作或应用内打开对应Url。
         */
        public int getClickType() { return a.r(); }

        public String getImageUrl() { return a.d(); }

        public int getImageHeight() { return a.G(); }
        public int getImageWidth() { return a.H(); }

        /**
         * 获取app应用评分
         * @return			描述app应用评分的字符串
         */
        public String getRating() { return a.x(); }

        public String getDownloadNum() { return a.y(); }
        public String getFileSize() { return a.t(); }

        @Override
        public String toString() {
            // Icon and image sizes are printed width first, even though the getters above are
            // declared height first.
            return String.format(
                    Locale.getDefault(),
                    "<AdInfo: title=%s, iconUrl=%s, iconSize={%d,%d}, imageUrl=%s, imageSize={%d,%d}, clickType=%d, clickUrl=%s, fileSize=%s, downloadNum=%s, rating=%s, description=%s >",
                    getTitle(), getIconUrl(), getIconWidth(), getIconHeight(), getImageUrl(), getImageWidth(), getImageHeight(),
                    getClickType(), getClickUrl(), getFileSize(), getDownloadNum(), getRating(), getDescription() );
        }

        public void didShow()
        {
            // Passes the wrapped record and 2 to the outer controller; after destroy that
            // controller is null and this call throws.
            BDNativeAd.this.a.a(a, 2);
        }

        public void didClick() {
            BDNativeAd.this.a.a(a,true);
        }

        protected AdInfo(b data) {
            this.a = data;
        }

        protected b a;
    }

    /**
     * Create a new native ad using the provided cooperation key and placement id.
     *
     * @param context	the activity this ad belongs to
     * @param cooprkey	the cooperation key of the app
     * @param placementid				the native ad placement id
     */
    public BDNativeAd(Activity context, String cooprkey, String placementid) {

        BaiduAppX.a(context.getApplicationContext(), cooprkey);

        a.e = context;
        a.c = placementid;
        a.d = 0;
        a.g = new h(this);

    }

    /**加载广告数据
     *
     */
    public void loadAd() {
        a.b();
    }

    public boolean isLoaded() {
        // True as soon as the list holds at least one AdInfo; the list is empty until something
        // adds to b.
        return b.size() > 0;
    }

    /**获取 AdInfo 集合
     * @return  广告信息列表
     */
    public ArrayList<AdInfo> getAdInfos() {
        // Returns the live list, not a copy, so callers see, and can change, the same entries that
        // isLoaded counts.
        return b;
    }

     /**销毁广告数据
     */
    public void destroy() {
        if (a != null) {
            a.d();
            a = null;
        }
    }

    /**
     * Package-private, so code in com.baidu.appx can add to it; it starts empty.
     */
    ArrayList<AdInfo> b = new ArrayList<AdInfo>();

    private e a = new e();

}
