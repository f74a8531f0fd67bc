/*
 * Keeps the single drop sound that a touch plays, and replaces it each time applySound runs.
 */
package cmn;

import com.badlogic.gdx.audio.Sound;
import com.lin.water.dandelion.AssetLoader;

/**
 * The drop sound that a touch on the water plays.
 */
public final class Audio {
	/**
	 * Null until applySound first runs, so play needs that call first.
	 */
	public static Audio instance;
	private final Sound sound;

	private Audio(Sound sound) {
		this.sound = sound;
	}

	/** Makes the drop of the given sound setting the one that plays. */
	public static void applySound(int soundId, AssetLoader assets) {
		instance = new Audio(AssetLoader.newDropSound(soundId));
	}

	public void play() {
		sound.play();
	}
}
