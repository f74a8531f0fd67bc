package com.lin.water.dandelion;

import com.badlogic.gdx.math.Vector2;
import com.lin.water.DandelionSeed;

/**
 * Seed that also keeps a second position, initialised to its start point.
 */
public final class DandelionSprite extends DandelionSeed {
	public final Vector2 position2;

	public DandelionSprite(float x, float y, float maxW, float maxH) {
	super(x, y, maxW, maxH);
	// This is its own Vector2 starting at (x, y), so changing it leaves the seed's fields
	// untouched.
	this.position2 = new Vector2(x, y);
	}

}
