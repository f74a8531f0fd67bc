// Stand-in for libgdx 0.9.9's TextureData: where a Texture gets its image and size.
package com.badlogic.gdx.graphics;

public interface TextureData {
	/** Reads the image; the size is known after it. */
	void prepare();

	int getWidth();

	int getHeight();
}
