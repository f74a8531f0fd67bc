// Stand-in for libgdx 0.9.9's Input: where the backend sends touches.
package com.badlogic.gdx;

/**
 * libgdx's Input also polls touches, keys and sensors; not here.
 */
public interface Input {
	void setInputProcessor(InputProcessor processor);
}
