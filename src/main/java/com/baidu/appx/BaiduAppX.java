/*
 * Static store of the application context and the cooperation key. Each call to a replaces both,
 * so every request sends the latest key.
 */
package com.baidu.appx;

import android.content.Context;

/**
 * Keeps what every ad needs: the application context and the app's cooperation key.
 */
public class BaiduAppX {

	/**
	 * Keeps the application context and the cooperation key for the ad requests.
	 */
	public static void a(Context context, String cooprkey) {
		a = context;
		b = cooprkey;
	}

	public static Context a;
	public static String b;
}
