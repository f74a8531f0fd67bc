// Stand-in for the ad SDK's interstitial (obfuscated name h). It serves no real ads: after a load it
// tells its listener, later on the main looper, that an ad was received, and showing one dismisses
// it at once.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h {
	private b_2 listener;
	private boolean received;

	public h(Activity activity, String adUnitId) {
	}

	/** Loads an ad for the request. */
	public void a(c_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				received = true;
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** Shows the received ad. */
	public void a() {
		if (received && listener != null) {
			listener.b();
		}
	}
}
