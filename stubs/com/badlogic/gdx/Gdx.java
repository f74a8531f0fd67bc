// Stand-in for libgdx 0.9.9's Gdx: the backend's modules, set by initialize() in
// com.badlogic.gdx.backends.android.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * libgdx's Gdx also has app, gl11 and gl20 fields; this stub has none.
 */
public final class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GL10 gl;
	public static GL10 gl10;

	private Gdx() {
	}
}
