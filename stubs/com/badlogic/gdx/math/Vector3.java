// Stand-in for libgdx 0.9.9's Vector3: a 3D vector whose operations change it and return it.
package com.badlogic.gdx.math;

public class Vector3 {
	public float x;
	public float y;
	public float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 set(Vector3 vector) {
		return set(vector.x, vector.y, vector.z);
	}

	public Vector3 add(float x, float y, float z) {
		return set(this.x + x, this.y + y, this.z + z);
	}

	/** The squared distance to the point (x, y, z). */
	public float dst2(float x, float y, float z) {
		float dx = x - this.x, dy = y - this.y, dz = z - this.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float dot(Vector3 vector) {
		return x * vector.x + y * vector.y + z * vector.z;
	}

	/** Sets this vector to the cross product of itself and the given one. */
	public Vector3 crs(Vector3 vector) {
		return set(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
	}

	/** Scales this vector to length 1; a zero vector stays zero. */
	public Vector3 nor() {
		float length = (float) Math.sqrt(dot(this));
		return length == 0 ? this : set(x / length, y / length, z / length);
	}
}
