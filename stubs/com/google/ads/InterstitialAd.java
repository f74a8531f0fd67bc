// Stand-in for the ad SDK's interstitial. It serves no real ads: after a load it tells its listener,
// later on the main looper, that an ad was received, and showing one dismisses it at once.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener;
	private boolean received;

	/**
	 * Both arguments are ignored here, while the ad SDK's interstitial uses them to request and
	 * show ads for that unit.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	/** Loads an ad for the request. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				received = true;
				if (listener != null) {
					listener.onReceiveAd();
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Shows the received ad. */
	public void show() {
		if (received && listener != null) {
			listener.onDismissScreen();
		}
	}
}
