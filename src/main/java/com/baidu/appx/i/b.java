/*
 * Tells whether a context can't host an ad screen; an application context counts as unable.
 */
package com.baidu.appx.i;

import android.app.Activity;
import android.content.Context;

public class b {

	/**
	 * @return true when there is nothing to show on: no activity, or one that is finishing
	 */
	public static boolean f(Context context) {
		return !(context instanceof Activity) || ((Activity) context).isFinishing();
	}
}
