// Stand-in for libgdx 0.9.9's ParticleEffectPool: hands out started copies of an effect. The code
// never frees one back, so the stand-in keeps no free list.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEffectPool {
	private final ParticleEffect effect;

	public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
		this.effect = effect;
	}

	public ParticleEffect obtain() {
		// Always a fresh copy; capacity and max are ignored.
		ParticleEffect copy = new ParticleEffect(effect);
		copy.start();
		return copy;
	}
}
