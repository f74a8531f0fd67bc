// Stand-in for libgdx 0.9.9's Vector2: a 2D vector whose operations change it and return it.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 scl(float scalar) {
		x *= scalar;
		y *= scalar;
		return this;
	}
}
