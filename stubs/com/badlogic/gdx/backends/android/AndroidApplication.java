// Stand-in for libgdx 0.9.9's AndroidApplication: an Activity that runs the application in a view of
// its own, which takes the touches; frames run while the activity is resumed.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {
	private AndroidHost host;

	/**
	 * useGL20 is ignored and no GL view is made. libgdx's initialize renders on a GL surface's own
	 * thread, while this plain view only hands its size changes and touches to AndroidHost.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		host = new AndroidHost(this, listener);
		setContentView(new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				host.resize(width, height);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return host.onTouch(event);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (host != null) {
			host.resume();
		}
	}

	@Override
	protected void onPause() {
		if (host != null) {
			host.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (host != null) {
			host.dispose();
		}
		super.onDestroy();
	}
}
