/*
 * Spawns and draws snow particle effects from a pool while starEnabled is on. Whenever more than
 * starInterval milliseconds have passed, render starts starCount effects at random world positions
 * with a random size. It then draws every active effect and drops the finished ones.
 */
package com.lin.water.dandelion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.ScaledNumericValue;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lin.water.WorldSize;

import java.util.ArrayList;
import java.util.Random;

public final class SnowSystem {
	private ParticleEffect snowEffect;
	private ParticleEffectPool snowPool;
	private ArrayList<ParticleEffect> activeSnow;
	private TestApplication app;
	/**
	 * Starting at 0 makes the first render spawn at once.
	 */
	private long lastSpawnTime = 0;
	private Random random;

	public SnowSystem(TestApplication app) {
	this.app = app;

	// Lets the snow texture load even if its sides are not powers of two.
	Texture.setEnforcePotImages(false);
	snowEffect = new ParticleEffect();
	snowEffect.loadByPath(Gdx.files.internal("snow/snow.p"), Gdx.files.internal("snow/snow3.png"));
	snowPool = new ParticleEffectPool(snowEffect, 5, 10);
	activeSnow = new ArrayList<ParticleEffect>();
	random = new Random();
	}

	public final void render(SpriteBatch spriteBatch) {
	if (!app.starEnabled) return;
	//Create snow if it gets time
	long now = System.currentTimeMillis();
	long deltaTime = now - lastSpawnTime;
	if (deltaTime > app.starInterval) {
		for (int i = 0; i < app.starCount; i++) {
			ParticleEffect effect = snowPool.obtain();
			float x = random.nextFloat() * WorldSize.getWorldWidth();
			float y = random.nextFloat() * WorldSize.getWorldHeight();
			ParticleEmitter emitter = effect.getEmitters().get(0);
			emitter.setPosition(x, y);
			//Set the sprite size
			ScaledNumericValue scale = emitter.getScale();
			float scalex = app.starSize * 2;
			// randomShape lies in (scalex/2, scalex]: starSize 10 gives scalex 20 and a size above
			// 10 up to 20, with the low scale at 0.6 of it.
			float randomShape = scalex - random.nextFloat() * scalex / 2;
			scale.setHigh(randomShape, randomShape);
			scale.setLow(randomShape * 0.6f, randomShape * 0.6f);
			emitter.getWind().setActive(false);
			emitter.getGravity().setActive(false);
			emitter.start();
			activeSnow.add(effect);
		}
		lastSpawnTime = now;
	}
	//Draw the falling sprite.
	for (int i = 0; i < activeSnow.size(); i++) {
		ParticleEffect snow = activeSnow.get(i);
		snow.draw(spriteBatch, Gdx.graphics.getDeltaTime());
	}
	//Drop finished effects
	for (int i = 0; i < activeSnow.size(); i++) {
		ParticleEffect snow = activeSnow.get(i);
		if (snow.isComplete()) {
			// Decrementing i keeps the loop on the element that slid into this slot.
			activeSnow.remove(i--);
		}
	}
	}


}
