/*
 * Runs TestApplication as a libGDX live wallpaper, the same application class TestActivity starts,
 * built with this service and initialized with false.
 */
package com.lin.water;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.lin.water.dandelion.TestApplication;

public class LiveWallpaper extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;
		initialize(new TestApplication(this), false);
	}
}
