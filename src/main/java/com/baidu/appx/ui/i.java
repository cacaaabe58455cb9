/*
 * Builds the splash and interstitial screen for the controller's first ad: the title above an
 * image that fills the rest, with the image fetched on a worker thread. A tap reports the click,
 * opens the url and finishes the activity. Finishing reports event 5.
 */
package com.baidu.appx.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.appx.a.e;
import com.baidu.appx.b.b;

import java.net.URL;

/**
 * Full screen ad of splash and interstitial: the first ad's image with its title.
 * A tap opens the ad and closes the screen.
 */
public class i extends com.baidu.appx.uikit.a {

	public i(e controller) {
		a = controller;
	}

	@Override
	public void a(Bundle savedInstanceState, final Activity activity) {
		// f must hold at least one ad, which the isLoaded check in showAd ensures.
		b = a.f.get(0);
		final ImageView image = new ImageView(activity);
		TextView title = new TextView(activity);
		title.setText(b.f());
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				a.a(b, true);
				activity.finish();
			}
		});
		activity.setContentView(layout);
		new Thread() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap = BitmapFactory.decodeStream(new URL(b.d()).openStream());
					// Views may only change on the main thread, so the decoded bitmap is posted to
					// the image view.
					image.post(new Runnable() {
						@Override
						public void run() {
							image.setImageBitmap(bitmap);
						}
					});
				} catch (Exception ex) {
					// If the image fails, only the title shows, and a tap still works.
					com.baidu.appx.i.i.a("image not loaded: " + ex);
				}
			}
		}.start();
		if (savedInstanceState == null) {
			a.a(b, 2);
		}
	}

	@Override
	public void c() {
		a.a(b, 5);
	}

	private final e a;
	private b b;
}
