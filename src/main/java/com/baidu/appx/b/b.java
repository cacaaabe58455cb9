/*
 * Holds one ad's fields, parsed from one JSON object of the server's ads array. It is Serializable
 * so the ads can be written to a cache file.
 */
package com.baidu.appx.b;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One ad, as the ad server describes it.
 */
public class b implements Serializable {

	/**
	 * Missing keys give empty strings or zero, so the string fields are never null.
	 */
	public b(JSONObject json) {
		c = json.optString("id");
		f = json.optString("title");
		g = json.optString("description");
		e = json.optString("iconUrl");
		F = json.optInt("iconWidth");
		E = json.optInt("iconHeight");
		d = json.optString("imageUrl");
		H = json.optInt("imageWidth");
		G = json.optInt("imageHeight");
		r = json.optInt("clickType");
		q = json.optString("clickUrl");
		t = json.optString("fileSize");
		y = json.optString("downloadNum");
		x = json.optString("rating");
		l = json.optLong("cacheSeconds");
	}

	/**
	 * @return whether the ad can be shown: it has a title and a click url
	 */
	public boolean a() { return f.length() > 0 && q.length() > 0; }

	/** @return ad id */
	public String c() { return c; }
	/** @return image url */
	public String d() { return d; }
	/** @return icon url */
	public String e() { return e; }
	/** @return title */
	public String f() { return f; }
	/** @return description */
	public String g() { return g; }
	/** @return how many seconds the ad may be cached */
	public long l() { return l; }
	/** @return click url */
	public String q() { return q; }
	/** @return click type, {@link com.baidu.appx.BDNativeAd#AdClickTypeDownloadApp} or AdClickTypeOpenUrl */
	public int r() { return r; }
	/** @return file size */
	public String t() { return t; }
	/** @return rating */
	public String x() { return x; }
	/** @return download count */
	public String y() { return y; }
	/**
	 * Icon height, from iconHeight.
	 */
	public int E() { return E; }
	/**
	 * Icon width, from iconWidth.
	 */
	public int F() { return F; }
	/**
	 * Image height, from imageHeight.
	 */
	public int G() { return G; }
	/**
	 * Image width, from imageWidth.
	 */
	public int H() { return H; }

	private String c, d, e, f, g, q, t, x, y;
	private int r, E, F, G, H;
	/**
	 * Seconds from cacheSeconds; zero when the key is absent.
	 */
	private long l;
}
