// Stand-in for libgdx 0.9.9's OrthographicCamera: shows viewportWidth x viewportHeight units
// around its position.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera extends Camera {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		this.near = 0;
	}

	@Override
	public void update() {
		// No zoom factor scales the viewport here, unlike libgdx's OrthographicCamera, which
		// multiplies it by zoom.
		combine(new float[][] {
				{ 2 / viewportWidth, 0, 0, 0 },
				{ 0, 2 / viewportHeight, 0, 0 },
				{ 0, 0, -2 / (far - near), -(far + near) / (far - near) },
				{ 0, 0, 0, 1 } });
	}

	/**
	 * Turns a point of the screen (pixels, y down, the whole surface as viewport; z 0 on the near
	 * plane, 1 on the far one) into world units in place.
	 */
	public Vector3 unproject(Vector3 vec) {
		float sideways = (2 * vec.x / Gdx.graphics.getWidth() - 1) * viewportWidth / 2;
		float upwards = (2 * (Gdx.graphics.getHeight() - vec.y - 1) / Gdx.graphics.getHeight() - 1) * viewportHeight / 2;
		Vector3 step = step(sideways, upwards, near + vec.z * (far - near));
		return vec.set(position).add(step.x, step.y, step.z);
	}
}
