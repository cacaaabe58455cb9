package com.baidu.appx.a;

import com.baidu.appx.b.b;

import java.util.ArrayList;

/**
 * Hears a controller {@link e}: what it loaded and the events of its ads, on the main thread.
 */
public interface g {

	/**
	 * @param ads	the loaded ads, null when loading failed or there were none
	 */
	public void a(ArrayList<b> ads);

	/**
	 * @param event	0 loaded, 1 load failed, 2 shown, 3 clicked, 4 a new intent starts, 5 hidden
	 */
	public void a(int event);
}
