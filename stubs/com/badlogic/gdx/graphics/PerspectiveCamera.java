// Stand-in for libgdx 0.9.9's PerspectiveCamera: fieldOfView is the vertical angle in degrees.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.collision.Ray;

public class PerspectiveCamera extends Camera {
	public float fieldOfView = 67;
	private final Ray ray = new Ray();

	@Override
	public void update() {
		float f = (float) (1 / Math.tan(Math.toRadians(fieldOfView) / 2));
		combine(new float[][] {
				{ f * viewportHeight / viewportWidth, 0, 0, 0 },
				{ 0, f, 0, 0 },
				{ 0, 0, (far + near) / (near - far), 2 * far * near / (near - far) },
				{ 0, 0, -1, 0 } });
	}

	/** Loads combined as the projection, then leaves the model-view matrix selected. */
	public void apply(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		// combined goes in as the projection and the model-view matrix is left untouched, while
		// libgdx loads projection and view separately.
		gl.glLoadMatrixf(combined.val, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	/**
	 * The ray from the near plane through a point of the screen (pixels, y down, the whole
	 * surface as viewport). The returned ray is reused by the next call.
	 */
	public Ray getPickRay(float screenX, float screenY) {
		float tan = (float) Math.tan(Math.toRadians(fieldOfView) / 2);
		float sideways = (2 * screenX / Gdx.graphics.getWidth() - 1) * tan * viewportWidth / viewportHeight;
		float upwards = (1 - 2 * screenY / Gdx.graphics.getHeight()) * tan;
		ray.direction.set(step(sideways, upwards, 1));
		ray.origin.set(position).add(ray.direction.x * near, ray.direction.y * near, ray.direction.z * near);
		ray.direction.nor();
		return ray;
	}
}
