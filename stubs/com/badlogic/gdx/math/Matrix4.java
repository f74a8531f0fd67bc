// Stand-in for libgdx 0.9.9's Matrix4: a 4x4 matrix in column-major order, as OpenGL takes it.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	/** Starts as the identity. */
	public Matrix4() {
		val[0] = val[5] = val[10] = val[15] = 1;
	}
}
