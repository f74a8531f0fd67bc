// Stand-in for libgdx 0.9.9's Sound: a loaded sound that can be played.
package com.badlogic.gdx.audio;

public interface Sound {
	/**
	 * Returns nothing here; libgdx's play returns a sound instance id.
	 */
	void play();
}
