// Stand-in for the ad SDK's ad sizes (obfuscated name f); b is the banner, in dp.
package com.google.ads;

public final class f {
	public static final f b = new f(320, 50);

	final int width;
	final int height;

	private f(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
