/*
 * Particle plus velocity and force vectors starting at zero, final so they change in place.
 */
package com.lin.water;

import com.badlogic.gdx.math.Vector2;

public class DandelionSeed extends Particle {

	public final Vector2 velocity = new Vector2();
	public final Vector2 force = new Vector2();

	public DandelionSeed(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
