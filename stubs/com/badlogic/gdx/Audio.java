// Stand-in for libgdx 0.9.9's Audio: makes sounds from files.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Only sounds here; libgdx's Audio also makes music, devices and recorders.
 */
public interface Audio {
	Sound newSound(FileHandle file);
}
