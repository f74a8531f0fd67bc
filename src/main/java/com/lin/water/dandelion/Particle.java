package com.lin.water.dandelion;

import com.badlogic.gdx.math.Vector2;
import com.lin.water.DandelionSeed;
import com.lin.water.WorldSize;

import java.util.Random;

/**
 * A dandelion seed with spin and a momentum that render adds to the velocity and decays by 4% per
 * frame.
 */
public final class Particle extends DandelionSeed {
	float dx;
	float dy;
	float distanceSquared;
	double pushAngle;
	public float spinSpeed = 0.0f;
	public float angle = 0.0f;
	Vector2 momentum = new Vector2();

	public Particle (float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	/** Moves the particle back to the left edge at a random height with a new velocity. */
	public final void respawn () {
		// Starts one particle height left of the screen, in the lower three quarters of the world
		// height.
		this.position.x = -this.size.height;
		this.position.y = new Random().nextFloat() * (3f * (WorldSize.getWorldHeight() / 4f));
		this.angle = 0;

		this.velocity.set((20f + 60f * new Random().nextFloat()), (10f + 30f * new Random().nextFloat()));
		this.force.set(0, 0);
	}
}
