// Stand-in for the ad SDK's interstitial listener.
package com.google.ads;

public interface AdListener {
	/** An ad was received. */
	void onReceiveAd();

	/** The shown ad was dismissed. */
	void onDismissScreen();
}
