package com.baidu.appx.uikit;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ui controller hosted by a {@link BDActivity}, which calls its hooks along its own life.
 */
public abstract class a {

	/** create: builds the content of the activity */
	public abstract void a(Bundle savedInstanceState, Activity activity);

	/** start */
	public void f() {}
	/** resume */
	public void d() {}
	/** pause */
	public void h() {}
	/** stop */
	public void i() {}
	/** restore */
	public void b(Bundle savedInstanceState) {}
	/** save */
	public void a(Bundle outState) {}
	/** destroy */
	public void a() {}
	/** attached to the window */
	public void g() {}
	/** back pressed: @return true when handled */
	public boolean e() { return false; }
	/** the activity finishes */
	public void c() {}
}
