// Stand-in for libgdx 0.9.9's Texture: keeps its data and filters; binding draws nothing.
package com.badlogic.gdx.graphics;

public class Texture {
	public enum TextureFilter {
		Linear
	}

	private static boolean enforcePotImages = true;
	private final TextureData data;
	private TextureFilter minFilter;
	private TextureFilter magFilter;

	/** Reads the data; while enforced, sides that are not powers of two throw. */
	public Texture(TextureData data) {
		data.prepare();
		if (enforcePotImages && (Integer.bitCount(data.getWidth()) != 1 || Integer.bitCount(data.getHeight()) != 1)) {
			throw new IllegalArgumentException("Texture sides must be powers of two: " + data.getWidth() + "x"
					+ data.getHeight());
		}
		this.data = data;
	}

	/** A blank texture of the given size. */
	public Texture(int width, int height, Pixmap.Format format) {
		// The size and format are ignored and no data is kept, while libgdx allocates an empty
		// texture of that size.
		this.data = null;
	}

	public static void setEnforcePotImages(boolean enforce) {
		enforcePotImages = enforce;
	}

	/** The data read, or null for a blank texture. */
	public TextureData getTextureData() {
		return data;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	public void bind() {
		// The renderer draws nothing.
	}

	public void dispose() {
		// Nothing is held outside the Java heap.
	}
}
