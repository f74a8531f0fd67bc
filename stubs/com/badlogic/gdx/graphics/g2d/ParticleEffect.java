// Stand-in for libgdx 0.9.9's ParticleEffect: the emitters of an effect file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ParticleEffect {
	private final ArrayList<ParticleEmitter> emitters = new ArrayList<ParticleEmitter>();

	public ParticleEffect() {
	}

	/** A copy of the effect's emitters, not started. */
	public ParticleEffect(ParticleEffect effect) {
		for (ParticleEmitter emitter : effect.emitters) {
			emitters.add(new ParticleEmitter(emitter));
		}
	}

	/**
	 * Reads an effect file: each emitter starts with its name on a line of its own, and sections
	 * start with a "- Name -" line. The stand-in reads each emitter's "- Duration -" section,
	 * "lowMin: ms" and "lowMax: ms". Every emitter draws imageFile.
	 */
	public void loadByPath(FileHandle effectFile, FileHandle imageFile) {
		emitters.clear();
		String section = "";
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read(), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("- ") && line.endsWith(" -")) {
					section = line.substring(2, line.length() - 2).trim();
				} else if (!line.isEmpty() && !line.contains(":")) {
					// Only names and durations are read here, while libgdx also loads every other
					// emitter setting and the sprite image.
					emitters.add(new ParticleEmitter(line, imageFile));
					section = "";
				} else if (section.equals("Duration") && !emitters.isEmpty()) {
					ParticleEmitter emitter = emitters.get(emitters.size() - 1);
					float value = Float.parseFloat(line.substring(line.indexOf(':') + 1).trim());
					if (line.startsWith("lowMin:")) {
						emitter.durationLow = value;
					} else if (line.startsWith("lowMax:")) {
						emitter.durationHigh = value;
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Error loading effect: " + effectFile.path(), e);
		}
	}

	public ArrayList<ParticleEmitter> getEmitters() {
		return emitters;
	}

	public void start() {
		for (ParticleEmitter emitter : emitters) {
			emitter.start();
		}
	}

	/** Advances every emitter by delta seconds. */
	public void draw(SpriteBatch batch, float delta) {
		for (ParticleEmitter emitter : emitters) {
			// Nothing is drawn in this stub, unlike libgdx, which draws each emitter's particles
			// with the batch.
			emitter.draw(batch, delta);
		}
	}

	/** True once every emitter has run its duration. */
	public boolean isComplete() {
		for (ParticleEmitter emitter : emitters) {
			if (!emitter.isComplete()) {
				return false;
			}
		}
		return true;
	}
}
