/*
 * Hosts a controller object in an activity. The static a(Context, a) stores the controller in the
 * shared SparseArray under a fresh tag and puts that tag in the intent. The started activity takes
 * the controller out by that tag in onCreate and forwards each lifecycle callback to it. On save,
 * the controller goes back into the array so a recreated instance can claim it, and onDestroy
 * removes the tag entry only when the activity is finishing.
 */
package com.baidu.appx.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Activity acting as an ui controller host.
 * To use BDActivity, creates a subclass of {@link a} instead, and pass 
 * the controller in {@link #a(Context, a)}.  
 */
public class BDActivity extends Activity {

	/**
	 * Stores the controller under a new tag and starts a BDActivity that picks it up
	 * 
	 * @param context
	 * @param controller to be executed in the started BDActivity
	 * @return			false if context or controller is null, true otherwise
	 */
	public static boolean a(Context context, a controller) {
		boolean success = false;
		if (context != null && controller != null) {
			// Tags only grow. After Integer.MAX_VALUE the increment wraps to a negative number and
			// is reset to 1, so stored tags stay positive.
			b++;
			if (b <= 0) {
				b = 1;
			}
			a.put(b, controller);
			Intent intent = new Intent(context, BDActivity.class);
			intent.putExtra("CtrllerTagKey", b);
			context.startActivity(intent);
			success = true;
		}
		return success;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The controller must be claimed before any forwarding; with no matching tag, c stays null
        // and every callback falls through to the default behaviour.
        this.a(savedInstanceState);
        if (this.c != null) {
        	this.c.a(savedInstanceState, this);
        }
        
    }
    
	@Override  
	protected void onStart() {
		if (this.c != null) {
			this.c.f();
		}
		
		super.onStart();
	}

	@Override  
	protected void onResume() {
		if (this.c != null) {
			this.c.d();
		}
		
		super.onResume();	
	}


	@Override
	protected void onPause() {
		if (this.c != null) {
			this.c.h();
		}
		
		super.onPause();
	}

	@Override  
	protected void onStop() {
		if (this.c != null) {
			this.c.i();
		}
		
		super.onStop();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		this.a(savedInstanceState);
		if (this.c != null) {
			this.c.b(savedInstanceState);
		}

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// A tag of 0 means no controller was claimed, so nothing is saved.
		if (this.c != null && this.d > 0) {
			this.c.a(outState);
			
			// keep the controller so a recreated activity can pick it up by its tag
			outState.putInt("CtrllerTagKey", this.d);
			a.put(this.d, this.c);
		}
		
		super.onSaveInstanceState(outState);
	}
	
    @Override
    protected void onDestroy() {
    	if (this.c != null) {
    		this.c.a();
    		this.c = null;
    	}
    	// When the activity is not finishing, as in a configuration change, the entry put back by
    	// onSaveInstanceState stays for the new instance.
    	if (this.d > 0 && this.isFinishing()) {
    		a.remove(this.d);
    		this.d = 0;
    	}
    	
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
    	if (this.c != null) {
    		this.c.g();
    	}
    	
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // If the controller's e() returns true, the back press is consumed.
        if (this.c == null || !this.c.e()) {
        	super.onBackPressed();
        }
    }

    /**
     * Reads the controller tag from the bundle, or from the intent when there is no bundle,
     * then takes the controller stored under that tag
     * @param bundle		bundle contains the tag value
     */
    protected void a(Bundle bundle) {
    	// The tag is read only once, and a saved bundle takes priority over the intent extra.
    	if (this.d <= 0) {
    		if (bundle != null) {
    			this.d = bundle.getInt("CtrllerTagKey", 0);
    		} else if (this.getIntent() != null) {
    			this.d = this.getIntent().getIntExtra("CtrllerTagKey", 0); 
    		}
    	}
    	
    	if (this.c == null && this.d > 0) {
    		// Removing the entry after taking it gives this activity sole hold of the controller;
    		// a second activity using the same tag gets null.
    		this.c = BDActivity.a.get(this.d);
    		BDActivity.a.remove(this.d);
    	}
    }

    @Override  
    public void finish() {  
    	if (this.c != null) {
    		this.c.c();
    	}
    	
        super.finish();
    }
    
	/**
	 * Controllers waiting for a BDActivity, by tag
	 */
	protected static SparseArray<a> a = new SparseArray<a>(4);
	
	/**
	 *  Last tag handed out
	 */
	protected static int b = 0;

	private a c = null;
	private int d = 0;

}
