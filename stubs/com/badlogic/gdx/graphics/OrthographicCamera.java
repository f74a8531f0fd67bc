// Stand-in for libgdx 0.9.9's OrthographicCamera: shows viewportWidth x viewportHeight units
// around its position.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		this.near = 0;
	}

	@Override
	public void update() {
		combine(new float[][] {
				{ 2 / viewportWidth, 0, 0, 0 },
				{ 0, 2 / viewportHeight, 0, 0 },
				{ 0, 0, -2 / (far - near), -(far + near) / (far - near) },
				{ 0, 0, 0, 1 } });
	}
}
