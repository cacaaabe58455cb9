/*
 * Logs ad errors at error level under the BaiduAppX tag.
 */
package com.baidu.appx.i;

import android.util.Log;

/**
 * Log
 */
public class i {

	public static void a(String msg) {
		Log.e("BaiduAppX", msg);
	}
}
