/*
 * Holds only the banner listener type, which adds nothing to BDAdListener.
 */
package com.baidu.appx;

/**
 * Banner ad; only its listener type is used.
 */
public class BDBannerAd {

	public interface BannerAdListener extends BDAdListener {
	}
}
