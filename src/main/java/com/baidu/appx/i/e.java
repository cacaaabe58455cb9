/*
 * Returns the ad cache folder, taken from the java.io.tmpdir property.
 */
package com.baidu.appx.i;

public class e {

	/**
	 * @return the folder of the ad cache, the app's cache folder
	 */
	public static String b() {
		return System.getProperty("java.io.tmpdir");
	}
}
