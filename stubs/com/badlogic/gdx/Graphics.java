// Stand-in for libgdx 0.9.9's Graphics: the surface's size and the time between frames.
package com.badlogic.gdx;

/**
 * libgdx's Graphics also reports density, FPS and GL details; not here.
 */
public interface Graphics {
	int getWidth();

	int getHeight();

	/** Seconds since the last frame. */
	float getDeltaTime();
}
