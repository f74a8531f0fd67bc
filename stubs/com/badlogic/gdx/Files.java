// Stand-in for libgdx 0.9.9's Files: internal files are the app's assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Only internal here; libgdx's Files also gives classpath, external, absolute and local handles.
 */
public interface Files {
	FileHandle internal(String path);
}
