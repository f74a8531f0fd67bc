// Stand-in for libgdx 0.9.9's Camera: a position looking along direction, with up as its up.
// update() sets combined, the projection times the view, as OpenGL takes it.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	public final Vector3 direction = new Vector3(0, 0, -1);
	public final Vector3 up = new Vector3(0, 1, 0);
	/**
	 * Only combined is kept here, while libgdx's Camera also keeps separate projection and view
	 * matrices.
	 */
	public final Matrix4 combined = new Matrix4();
	public float near = 1;
	public float far = 100;
	public float viewportWidth;
	public float viewportHeight;

	public abstract void update();

	/** The unit vector to the camera's right. */
	protected final Vector3 right() {
		return new Vector3().set(direction).crs(up).nor();
	}

	/** The unit vector up on the screen, square to direction. */
	protected final Vector3 upward() {
		return right().crs(direction).nor();
	}

	/** The offset of sideways units to the right, upwards units up the screen and ahead units along direction. */
	protected final Vector3 step(float sideways, float upwards, float ahead) {
		Vector3 right = right();
		Vector3 upward = upward();
		Vector3 forward = new Vector3().set(direction).nor();
		return new Vector3(right.x * sideways + upward.x * upwards + forward.x * ahead,
				right.y * sideways + upward.y * upwards + forward.y * ahead,
				right.z * sideways + upward.z * upwards + forward.z * ahead);
	}

	/** Sets combined to projection (given by rows) times the view from position along direction. */
	protected final void combine(float[][] projection) {
		Vector3 right = right();
		Vector3 upward = upward();
		Vector3 back = new Vector3(-direction.x, -direction.y, -direction.z).nor();
		float[][] view = {
				{ right.x, right.y, right.z, -right.dot(position) },
				{ upward.x, upward.y, upward.z, -upward.dot(position) },
				{ back.x, back.y, back.z, -back.dot(position) },
				{ 0, 0, 0, 1 } };
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				float sum = 0;
				for (int k = 0; k < 4; k++) {
					sum += projection[row][k] * view[k][column];
				}
				combined.val[column * 4 + row] = sum;
			}
		}
	}
}
