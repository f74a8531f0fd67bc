// Stand-in for libgdx 0.9.9's FileHandle, for internal files: a path in the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public String path() {
		return path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	/** The file's size in bytes, counted from its contents. */
	public long length() {
		long length = 0;
		byte[] buffer = new byte[4096];
		try (InputStream in = read()) {
			for (int n; (n = in.read(buffer)) != -1;) {
				length += n;
			}
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
		return length;
	}
}
