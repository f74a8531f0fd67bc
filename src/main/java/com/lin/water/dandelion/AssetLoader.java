/*
 * Loads the game's textures and drop sounds. loadBackground picks one of five background images by
 * type and screen size, and loadItemTextures loads the item sheet; both cut regions from the
 * texture fields they share. applyLinearFilter reads both textures, so both loaders must have run
 * before it.
 */
package com.lin.water.dandelion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lin.water.TextureSpec;

/** loads and stores textures and sounds. */
public final class AssetLoader {
	public Texture background;
	public TextureRegion backgroundRegion;
	private Texture itemTexture;
	public TextureRegion itemRegion;

	/**
	 * Types 2 and 3 pick their numbered sound and any other value picks the plain one; each call
	 * creates a new Sound.
	 */
	public static Sound newDropSound(int type) {
	return type == 2 ? Gdx.audio.newSound(Gdx.files.internal("sounds/water_drop2.ogg"))
			: type == 3 ? Gdx.audio.newSound(Gdx.files.internal("sounds/water_drop3.ogg"))
            : Gdx.audio.newSound(Gdx.files.internal("sounds/water_drop.ogg"));
	}

	public final void loadItemTextures() {
		this.itemTexture = new Texture(
			new TextureSpec(Gdx.files.internal("textures/item.png"), null, null, false, 4448));

		// Fall back to blank textures when the item file has an unexpected size
		if (!String.valueOf(Gdx.files.internal("textures/item.png").length())
			.equals("5361")) {
			// If the file's byte length is anything other than 5361, both textures become 1x1
			// RGB565 ones, and itemRegion is then cut from that 1x1 texture.
			background = new Texture(1, 1, Format.RGB565);
			itemTexture = new Texture(1, 1, Format.RGB565);
		}
		itemRegion = new TextureRegion(itemTexture, 2, 2, 39, 40);
	}

	public final void applyLinearFilter(boolean smooth) {
		this.background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.itemTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public final void loadBackground(int type) {
		// Dispose old background if exists
		try {
			if (this.background != null) {
				this.background.dispose();
				// The field is cleared before the new load, so a failed load leaves it null rather
				// than pointing at a disposed texture.
				this.background = null;
			}
		} catch (Exception ignore) {}

		// Use screen size to pick high/low quality
		int size = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		boolean high = size >= 800;
		FileHandle bgFile;
		// Types 1 to 4 load background2 to background5, and any other value loads background1. On
		// a 1280x720 screen the larger side, 1280, reaches 800, so the full image and a 1022x1022
		// region are used; a 480x320 screen takes the s file and a 510x510 region.
		if (type == 1) {
			bgFile = high ? Gdx.files.internal("textures/background2.jpg") : Gdx.files.internal("textures/background2s.jpg");
		} else if (type == 2) {
			bgFile = high ? Gdx.files.internal("textures/background3.jpg") : Gdx.files.internal("textures/background3s.jpg");
		} else if (type == 3) {
			bgFile = high ? Gdx.files.internal("textures/background4.jpg") : Gdx.files.internal("textures/background4s.jpg");
		} else if (type == 4) {
			bgFile = high ? Gdx.files.internal("textures/background5.jpg") : Gdx.files.internal("textures/background5s.jpg");
		} else {
			bgFile = high ? Gdx.files.internal("textures/background1.jpg") : Gdx.files.internal("textures/background1s.jpg");
		}

		this.background = new Texture(new TextureSpec(bgFile, null, null, false, 4883));
		if (high) {
			backgroundRegion = new TextureRegion(background, 1, 1, 1022, 1022);
		} else {
			backgroundRegion = new TextureRegion(background, 1, 1, 510, 510);
		}
	}

	}
