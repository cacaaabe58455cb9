/*
 * Robolectric tests of the ad flow against the ad server at the default address of e, which must
 * serve the ads the asserts name. Each test builds a host activity and drives an ad. It runs the
 * main looper until the loader threads' results arrive, then compares the listener's event log or
 * the intents the host started.
 */
package com.baidu.appx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.appx.uikit.BDActivity;
import com.lhx.wisdom.R;

import lhx.tool.BaiduAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Runs against the stand-in ad server, stubs/adserver.py, on 127.0.0.1:8090. */
@RunWith(RobolectricTestRunner.class)
public class AppXTest {

	/**
	 * Ads show from this activity, so its shadow records the intents they start.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Shared log of listener callbacks, compared in order by the tests.
	 */
	private final List<Object> events = new ArrayList<Object>();
	private final Listener listener = new Listener();

	class Listener implements BDSplashAd.SplashAdListener, BDInterstitialAd.InterstitialAdListener {
		public void onAdvertisementDataDidLoadSuccess() { events.add("loaded"); }
		public void onAdvertisementDataDidLoadFailure() { events.add("failed"); }
		public void onAdvertisementViewDidShow() { events.add("shown"); }
		public void onAdvertisementViewDidClick() { events.add("clicked"); }
		public void onAdvertisementViewWillStartNewIntent() { events.add("intent"); }
		public void onAdvertisementViewDidHide() { events.add("hidden"); }
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so posted load
	 * results run. A timeout just returns, and the asserts that follow then fail.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int n = 0; n < 100 && !done.getAsBoolean(); n++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Builds the BDActivity the host last started and returns the root view its controller set as
	 * content.
	 */
	private View open() {
		Intent intent = shadowOf(host).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(BDActivity.class, intent).setup().get();
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void appStartsAndItsButtonShowsTheInterstitial() throws Exception {
		final BaiduAcitivity app = Robolectric.buildActivity(BaiduAcitivity.class).setup().get();
		// The click is retried because showAd returns false until the app's ad has loaded.
		await(() -> {
			app.findViewById(R.id.btnGame).performClick();
			return shadowOf(app).peekNextStartedActivity() != null;
		});
		assertEquals(BDActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void interstitialLoadsShowsAndOpensOnTap() throws Exception {
		BDInterstitialAd ad = new BDInterstitialAd(host, "key", "inter");
		ad.setAdListener(listener);
		assertFalse(ad.showAd());
		ad.loadAd();
		await(ad::isLoaded);
		assertTrue(ad.showAd());
		open().performClick();
		// A tap gives event 3, then event 4 with the url intent, then finishes the screen, which
		// brings event 5, hidden.
		assertEquals("http://example.com/spacerun.apk", shadowOf(host).getNextStartedActivity().getDataString());
		assertEquals(Arrays.asList("loaded", "shown", "clicked", "intent", "hidden"), events);
	}

	@Test
	public void splashCachesItsAdsUntilTheyExpire() throws Exception {
		File cache = new File(com.baidu.appx.i.e.b(), "splashAdInfos.dat");
		// Starts from an empty cache so the first splash must load from the server.
		cache.delete();
		BDSplashAd splash = new BDSplashAd(host, "key", "splash");
		splash.setAdListener(listener);
		splash.loadAd();
		await(splash::isLoaded);
		assertEquals(Arrays.asList("loaded"), events);
		// A fresh splash for the same placement counts as loaded without any load call, so it must
		// read the cache file.
		assertTrue(new BDSplashAd(host, "key", "splash").showAd());

		ObjectInputStream in = new ObjectInputStream(new FileInputStream(cache));
		Object ads = in.readObject();
		in.close();
		// Rewrites the same ads followed by a Date of 0 ms, so the cache is expired and a new
		// splash must not count as loaded.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cache));
		out.writeObject(ads);
		out.writeObject(new Date(0));
		out.close();
		assertFalse(new BDSplashAd(host, "key", "splash").isLoaded());
	}

	@Test
	public void appWallShowsItsAdsAndOpensTheTappedOne() throws Exception {
		BDAppWallAd wall = new BDAppWallAd(host, "key", "wall");
		wall.doShowAppWall();
		// Before loading, showing the wall starts nothing.
		assertNull(shadowOf(host).getNextStartedActivity());
		wall.loadAd();
		await(wall::isLoaded);
		wall.doShowAppWall();
		// The content is the ScrollView, and its child 0 is the list of rows.
		ViewGroup list = (ViewGroup) ((ViewGroup) open()).getChildAt(0);
		assertEquals(2, list.getChildCount());
		list.getChildAt(1).performClick();
		assertEquals("http://example.com/weather", shadowOf(host).getNextStartedActivity().getDataString());
	}

	@Test
	public void nativeAdGivesTheServersValues() throws Exception {
		BDNativeAd ad = new BDNativeAd(host, "key", "native");
		ad.loadAd();
		await(ad::isLoaded);
		BDNativeAd.AdInfo info = ad.getAdInfos().get(0);
		assertEquals("<AdInfo: title=Word Quest, iconUrl=http://127.0.0.1:8090/red.png, iconSize={32,32}, "
				+ "imageUrl=http://127.0.0.1:8090/blue.png, imageSize={32,64}, clickType=0, "
				+ "clickUrl=http://example.com/wordquest.apk, fileSize=12MB, downloadNum=12000, rating=4.5, "
				+ "description=A word puzzle a day >", info.toString());
		assertEquals(2, ad.getAdInfos().size());
		info.didShow();
		info.didClick();
		assertEquals("http://example.com/wordquest.apk", shadowOf(host).getNextStartedActivity().getDataString());
	}

	@Test
	public void bdActivityKeepsItsControllerAcrossRecreate() {
		final List<Activity> screens = new ArrayList<Activity>();
		BDActivity.a(host, new com.baidu.appx.uikit.a() {
			public void a(Bundle savedInstanceState, Activity activity) {
				screens.add(activity);
			}
		});
		ActivityController<BDActivity> screen = Robolectric.buildActivity(BDActivity.class,
				shadowOf(host).getNextStartedActivity()).setup();
		// Recreate must call a again on the new activity with the same controller object.
		screen.recreate();
		assertEquals(Arrays.asList(screens.get(0), screen.get()), screens);

		// Without a controller, a back press must finish the activity.
		BDActivity bare = Robolectric.buildActivity(BDActivity.class).setup().get();
		bare.onBackPressed();
		assertTrue(bare.isFinishing());
	}

	@Test
	public void destroyDropsThePendingLoad() throws Exception {
		BDSplashAd splash = new BDSplashAd(host, "key", "splash");
		splash.setAdListener(listener);
		splash.loadAd();
		splash.destroy();
		// Gives the worker time to post, then idles the looper; any event here would mean a
		// destroyed controller still called back.
		Thread.sleep(500);
		await(() -> false);
		assertEquals(Arrays.asList(), events);
	}

	@Test
	public void loadFailsWhenTheServerIsDownOrHasNoAds() throws Exception {
		BDInterstitialAd ad = new BDInterstitialAd(host, "key", "inter");
		ad.setAdListener(listener);
		// Pointing the server at port 1 makes the connection fail; the property is cleared
		// afterwards so later requests use the default.
		System.setProperty("appx.server", "http://127.0.0.1:1");
		ad.loadAd();
		await(() -> !events.isEmpty());
		System.clearProperty("appx.server");
		assertEquals(Arrays.asList("failed"), events);

		events.clear();
		// A bare controller for placement none, where the server has no ads, must pass null and
		// stay unloaded.
		com.baidu.appx.a.e controller = new com.baidu.appx.a.e();
		controller.c = "none";
		controller.d = 3;
		controller.e = host;
		controller.g = new com.baidu.appx.a.g() {
			public void a(ArrayList<com.baidu.appx.b.b> ads) { events.add(ads); }
			public void a(int event) {}
		};
		controller.b();
		await(() -> !events.isEmpty());
		assertEquals(Arrays.asList((Object) null), events);
		assertFalse(controller.c());
	}
}
