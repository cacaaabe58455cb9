/*
 * Loads a placement's ads from the server on a worker thread and hands the result to the main
 * thread, which updates f and tells listener g. Ad events are reported to the server on their own
 * threads and passed to g at once. Fields c, d and e must be set before b is called, and d tears
 * the controller down.
 */
package com.baidu.appx.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.appx.BaiduAppX;
import com.baidu.appx.b.b;
import com.baidu.appx.i.i;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Controller of one ad placement: loads its ads from the ad server and reports their events.
 * The server's address is the system property appx.server.
 */
public class e {

	/**
	 * Loads the ads off the main thread; {@link #g} hears the result on the main thread.
	 */
	public void b() {
		new Thread() {
			@Override
			public void run() {
				ArrayList<b> ads = new ArrayList<b>();
				try {
					JSONArray list = new JSONObject(b("/ads", "&type=" + d)).getJSONArray("ads");
					for (int n = 0; n < list.length(); n++) {
						ads.add(new b(list.getJSONObject(n)));
					}
				} catch (Exception ex) {
					i.a("ads not loaded: " + ex);
				}
				// An empty list counts as a failure, so the listener sees null both for errors and
				// for a server with no ads.
				final ArrayList<b> loaded = ads.isEmpty() ? null : ads;
				h.post(new Runnable() {
					@Override
					public void run() {
						// d sets e to null, so a result the worker posts after d ran is dropped
						// here.
						if (e != null) {
							// A failed load keeps any earlier ads, so c() can stay true.
							if (loaded != null) {
								f = loaded;
							}
							if (g != null) {
								g.a(loaded);
							}
						}
					}
				});
			}
		}.start();
	}

	/**
	 * @return whether ads are loaded
	 */
	public boolean c() {
		return f != null && f.size() > 0;
	}

	/**
	 * Destroys the controller: drops the listener, activity, ads and pending work.
	 */
	public void d() {
		h.removeCallbacksAndMessages(null);
		g = null;
		e = null;
		f = null;
	}

	/**
	 * Loads the ads again after the given seconds.
	 */
	public void a(long seconds) {
		// Example: 30 seconds gives a 30000 ms delay; d cancels it while it is still pending.
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				b();
			}
		}, seconds * 1000);
	}

	/**
	 * Reports an event of the ad to the server and passes it to the listener.
	 *
	 * @param event	as {@link g#a(int)} takes it
	 */
	public void a(final b ad, int event) {
		final String params = "&id=" + ad.c() + "&event=" + event;
		new Thread() {
			@Override
			public void run() {
				try {
					b("/report", params);
				} catch (Exception ex) {
					i.a("report failed: " + ex);
				}
			}
		}.start();
		if (g != null) {
			g.a(event);
		}
	}

	/**
	 * Reports a click on the ad; if open, opens its click url from the activity.
	 */
	public void a(b ad, boolean open) {
		// The click goes to the server and the listener as event 3; event 4 goes only to the
		// listener, just before the url opens.
		a(ad, 3);
		if (open && e != null) {
			if (g != null) {
				g.a(4);
			}
			e.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.q())));
		}
	}

	/**
	 * Requests a path of the ad server for this placement.
	 *
	 * @return	the answer's text
	 */
	private String b(String path, String params) throws IOException {
		// Example: path /ads, key "key", pid "inter" and type 8 give /ads?key=key&pid=inter&type=8
		// after the server address.
		URL url = new URL(System.getProperty("appx.server", "http://127.0.0.1:8090") + path
				+ "?key=" + URLEncoder.encode(BaiduAppX.b, "UTF-8") + "&pid=" + URLEncoder.encode(c, "UTF-8") + params);
		try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
			// The \A delimiter reads the whole body as one token; an empty body makes next()
			// throw, which the callers treat as a failure.
			return in.useDelimiter("\\A").next();
		}
	}

	/** placement id */
	public String c;
	/** ad type */
	public int d;
	/** the activity the ads show on */
	public Activity e;
	/** the loaded ads */
	public ArrayList<b> f;
	public g g;

	private final Handler h = new Handler(Looper.getMainLooper());
}
