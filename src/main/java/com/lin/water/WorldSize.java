/*
 * Derives a world size keeping the screen's aspect ratio with the shorter side at 800, after
 * orienting the screen size to match setLandscape. setLandscape must run first; the getters return
 * 0 until computeWorldSize runs.
 */
package com.lin.water;

import android.os.Build;
import android.util.Log;

import com.badlogic.gdx.Gdx;

public final class WorldSize {
	public static Boolean landscape;
	private static int worldWidth;
	private static int worldHeight;

	public static int getWorldWidth() {
		return worldWidth;
	}

	/**
	 * worldWidth = 800 or worldHeight = 800
	 * @param displayMode
	 */
	public static void computeWorldSize(int displayMode) {
		// Unboxing fails with a NullPointerException if setLandscape has not supplied a value.
		landscape.booleanValue();
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		// e.g. a 480 by 800 report in landscape is swapped to 800 by 480.
		if ((landscape && width < height) || (!landscape && width > height)) {
			int tmp = width;
			width = height;
			height = tmp;
		}

		// Adjust the reported resolution on API levels 11-13.
		int sdk = Integer.parseInt(Build.VERSION.SDK);
		if (sdk == Build.VERSION_CODES.HONEYCOMB || sdk == Build.VERSION_CODES.HONEYCOMB_MR1
				|| sdk == Build.VERSION_CODES.HONEYCOMB_MR2) {
			if (landscape) {
				if (width == 1232) {
					width = 1280;
				}
				if (height == 800) {
					height = 752;
				}
			} else {
				if (width == 752) {
					width = 800;
				}
				if (height == 1280) {
					height = 1232;
				}
			}
		}

		float ratioX = 800f / width;
		float ratioY = 800f / height;

		// e.g. 480 by 800: ratioX 1.67 beats ratioY 1.0, giving an 800 by 1333 world; a square
		// screen takes the else branch, 800 by 800.
		if (ratioX > ratioY) {
			worldWidth = 800;
			worldHeight = (int) (height * ratioX);
		} else {
			worldWidth = (int) (width * ratioY);
			worldHeight = 800;
		}

		Log.v("WorldSize", String.valueOf(worldWidth));
		Log.v("WorldSize", String.valueOf(worldHeight));
		 
	}
	
    public static void setLandscape(Boolean landscape){
    	WorldSize.landscape = landscape;
        Log.v("WorldSize", "Landscape: " + WorldSize.landscape);
    }

	public static int getWorldHeight() {
		return worldHeight;
	}

	public static int getWorldMax() {
		 return Math.max(worldWidth, worldHeight); 
	}
}
