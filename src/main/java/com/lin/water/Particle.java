/*
 * Holds a centre point and a bounding rectangle centred on it.
 */
package com.lin.water;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Particle {

	public final Vector2 position;
	public final Rectangle size;

	public Particle(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		// e.g. centre (100, 50) and size 20 by 10 give corner (90, 45).
		this.size = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
	}
}
