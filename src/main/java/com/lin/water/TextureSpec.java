/*
 * Describes an image file as engine texture data. prepare reads only the pixel size of the image;
 * the file, pixmap, format and mipmap flag are kept as the caller passed them.
 */
package com.lin.water;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;

import java.io.IOException;
import java.io.InputStream;

/**
 * Texture data of a plain image file, read as it is, with the engine's file texture arguments.
 */
public final class TextureSpec implements TextureData {
	public final FileHandle file;
	public final Pixmap pixmap;
	public final Format format;
	public final boolean useMipMaps;
	/** Carried as given; the image is read as it is. */
	public final int key;
	private int width;
	private int height;

	public TextureSpec(FileHandle file, Pixmap pixmap, Format format, boolean useMipMaps, int key) {
		this.file = file;
		this.pixmap = pixmap;
		this.format = format;
		this.useMipMaps = useMipMaps;
		this.key = key;
	}

	/** Reads the image's size from the file. */
	@Override
	public void prepare() {
		// inJustDecodeBounds makes BitmapFactory read only the header and return no bitmap, so no
		// pixels are held just to learn the size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A failed read is rethrown unchecked and carries the file's path.
			throw new RuntimeException("Error reading texture: " + file.path(), e);
		}
		// Both values stay 0 until prepare runs; BitmapFactory gives -1 when it can't decode the
		// stream.
		width = options.outWidth;
		height = options.outHeight;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
