// Stand-in for libgdx 0.9.9's Pixmap, for its pixel formats.
package com.badlogic.gdx.graphics;

public class Pixmap {
	public enum Format {
		RGB565
	}
}
