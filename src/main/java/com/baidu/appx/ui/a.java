/*
 * Builds the app wall's content: one padded text row per loaded ad, in a vertical list inside a
 * ScrollView. Tapping a row reports the click and opens the ad's url.
 */
package com.baidu.appx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.appx.a.c;
import com.baidu.appx.b.b;

/**
 * App wall: a scrolling list of the loaded ads, each with its title and description.
 */
public class a extends com.baidu.appx.uikit.a {

	public a(c controller) {
		a = controller;
	}

	@Override
	public void a(Bundle savedInstanceState, Activity activity) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		// The controller's f must already be loaded; a null list fails here.
		for (final b ad : a.f) {
			TextView item = new TextView(activity);
			item.setText(ad.f() + "\n" + ad.g());
			item.setPadding(24, 24, 24, 24);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					a.a(ad, true);
				}
			});
			list.addView(item);
			// Shown is reported only on first creation, so a recreated activity doesn't report it
			// again.
			if (savedInstanceState == null) {
				a.a(ad, 2);
			}
		}
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(list);
		activity.setContentView(scroll);
	}

	private final c a;
}
