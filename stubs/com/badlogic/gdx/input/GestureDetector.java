// Stand-in for libgdx 0.9.9's GestureDetector: an input processor that turns touch down, drag and
// up into its listener's touchDown, pan (with the moves since the last event) and panStop. Other
// gestures are not detected.
package com.badlogic.gdx.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

public class GestureDetector implements InputProcessor {
	private final GestureListener listener;
	private float lastX;
	private float lastY;
	private boolean panning;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		lastX = screenX;
		lastY = screenY;
		panning = false;
		return listener.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Every drag pans at once here, while libgdx waits until the touch leaves its tap square.
		panning = true;
		float deltaX = screenX - lastX;
		float deltaY = screenY - lastY;
		lastX = screenX;
		lastY = screenY;
		return listener.pan(screenX, screenY, deltaX, deltaY);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// A touch without a drag gives nothing here, while libgdx reports it as a tap.
		if (!panning) {
			return false;
		}
		panning = false;
		return listener.panStop(screenX, screenY, pointer, button);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	public interface GestureListener {
		boolean touchDown(float x, float y, int pointer, int button);

		boolean tap(float x, float y, int count, int button);

		boolean longPress(float x, float y);

		boolean fling(float velocityX, float velocityY, int button);

		boolean pan(float x, float y, float deltaX, float deltaY);

		boolean panStop(float x, float y, int pointer, int button);

		boolean zoom(float initialDistance, float distance);

		boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
	}
}
