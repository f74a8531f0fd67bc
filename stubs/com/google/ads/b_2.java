// Stand-in for the ad SDK's interstitial listener (obfuscated name b_2).
package com.google.ads;

public interface b_2 {
	/** An ad was received. */
	void a();

	/** The shown ad was dismissed. */
	void b();
}
