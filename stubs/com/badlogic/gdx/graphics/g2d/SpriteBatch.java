// Stand-in for libgdx 0.9.9's SpriteBatch: keeps its projection and blending and, as the engine
// does, takes draws only between begin() and end(). It draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private Matrix4 projection = new Matrix4();
	private boolean blending = true;
	private boolean drawing;

	public void setProjectionMatrix(Matrix4 projection) {
		this.projection = projection;
	}

	public void enableBlending() {
		blending = true;
	}

	public void disableBlending() {
		blending = false;
	}

	public void begin() {
		if (drawing) {
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		}
		drawing = true;
	}

	public void end() {
		if (!drawing) {
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		}
		drawing = false;
	}

	public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
			int srcHeight, boolean flipX, boolean flipY) {
		// Only the begin check runs here, while libgdx also queues the sprite for drawing.
		checkDrawing();
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		checkDrawing();
	}

	public void dispose() {
		// Nothing is held outside the Java heap.
	}

	private void checkDrawing() {
		if (!drawing) {
			throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		}
	}
}
