/*
 * Callbacks an app implements to hear an ad's load result, its display, a click and the start of
 * the click's intent.
 */
package com.baidu.appx;

/**
 * Ad events, called on the main thread.
 */
public interface BDAdListener {
	public void onAdvertisementDataDidLoadSuccess();
	public void onAdvertisementDataDidLoadFailure();
	public void onAdvertisementViewDidShow();
	public void onAdvertisementViewDidClick();
	public void onAdvertisementViewWillStartNewIntent();
}
