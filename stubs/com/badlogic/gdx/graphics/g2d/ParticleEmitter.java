// Stand-in for libgdx 0.9.9's ParticleEmitter: one emitter of an effect file. Once started it runs
// for the file's duration, as draw advances it; its particles are not simulated.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.Random;

public class ParticleEmitter {
	private static final Random random = new Random();
	final String name;
	final FileHandle imageFile;
	float durationLow;
	float durationHigh;
	private float duration;
	private float elapsed;
	private boolean started;
	private float x;
	private float y;
	private final ScaledNumericValue scale = new ScaledNumericValue();
	private final ScaledNumericValue wind = new ScaledNumericValue();
	private final ScaledNumericValue gravity = new ScaledNumericValue();

	ParticleEmitter(String name, FileHandle imageFile) {
		this.name = name;
		this.imageFile = imageFile;
	}

	/** A copy with the same settings, not started. */
	ParticleEmitter(ParticleEmitter emitter) {
		this(emitter.name, emitter.imageFile);
		durationLow = emitter.durationLow;
		durationHigh = emitter.durationHigh;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public ScaledNumericValue getScale() {
		return scale;
	}

	public ScaledNumericValue getWind() {
		return wind;
	}

	public ScaledNumericValue getGravity() {
		return gravity;
	}

	/** Starts over, with a duration between the file's low and high, in milliseconds. */
	public void start() {
		started = true;
		elapsed = 0;
		duration = durationLow + random.nextFloat() * (durationHigh - durationLow);
	}

	/** Advances a started emitter by delta seconds. */
	void draw(SpriteBatch batch, float delta) {
		if (started) {
			// Only time advances here, while libgdx also spawns, moves and draws particles, using
			// values such as scale, wind and gravity.
			elapsed += delta * 1000;
		}
	}

	public boolean isComplete() {
		return started && elapsed >= duration;
	}

	public static class ScaledNumericValue {
		private boolean active = true;
		private float highMin;
		private float highMax;
		private float lowMin;
		private float lowMax;

		public void setActive(boolean active) {
			this.active = active;
		}

		public void setHigh(float min, float max) {
			highMin = min;
			highMax = max;
		}

		public void setLow(float min, float max) {
			lowMin = min;
			lowMax = max;
		}
	}
}
