/*
 * Runs an Android live wallpaper scene with libGDX, driven by stored preferences. Preference
 * callbacks copy settings into fields and, for some keys, set state back to SETUP, so the next
 * render() rebuilds the cameras, the particles and optionally the water. In RUNNING, each frame
 * either steps a 61x61 ripple height grid and draws it as a textured perspective mesh, or draws a
 * background that eases toward its scroll target. It then moves, respawns and draws the particles
 * and the overlay, and sleeps to hold the chosen frame rate. offsetChange steers the background
 * and water-camera targets, but only while RUNNING.
 */
package com.lin.water.dandelion;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import cmn.Audio;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.lin.iosgalax.R;
import com.lin.water.WorldSize;

import java.util.Random;

public class TestApplication implements  SharedPreferences.OnSharedPreferenceChangeListener, ApplicationListener,
InputProcessor , AndroidWallpaperListener {

	/**
	 * Time not yet consumed by fixed 0.033 s wave steps; what is left over after stepping becomes
	 * the blend factor for the frame.
	 */
	private float elapsed;
	private Mesh mesh;
	/**
	 * current and next are the two 61x61 height buffers of the wave simulation and are swapped
	 * after every step; blended holds their per-frame interpolation, which is what gets drawn.
	 */
	private float[][] current;
	private float[][] next;
	private float[][] blended;

	/**
	 * Five floats per mesh vertex (x, y, z, u, v) for 61*61 vertices, refilled by buildMesh every
	 * frame.
	 */
	private float[] vertexData;

	/**
	 * Counts offset callbacks: the first four after start are ignored, and the fifth clears
	 * offsetSettled so offsets take effect.
	 */
	private int offsetFrames;
	private GestureController touchHandler;
	private GestureDetector gestureDetector;
	private SpriteBatch batch;
	/**
	 * Target frame length in milliseconds, 1000 / fps.
	 */
	private int frameDelayMs;

	private long lastFrameTime;

	private long frameElapsed;

	private float scrollOffset;
	/**
	 * Mirrors the background texture horizontally, both in the water mesh texture coordinates and
	 * in the plain batch draw.
	 */
	private boolean flipped;

	SnowSystem overlay ;

	PerspectiveCamera perspectiveCamera;
	OrthographicCamera orthoCamera;

	Vector3 origin;
	float cameraBaseX;
	/**
	 * Horizontal position the water camera eases toward; offsetChange sets it and render moves the
	 * camera 10% of the remaining gap each frame.
	 */
	float cameraTargetX;

	DandelionSprite background;
	/**
	 * When true the scene follows the home screen offset; when false it stays centred.
	 */
	boolean scrolling;
	Particle[] particles;
	public int soundId;

	/**
	 * Both scales come from integer settings times 0.1, so the default 10 gives 1.0.
	 */
	private float sizeScale = 1.0f;
	private float speedScale = 1.0f;

	// 是否旋转蒲公英
	private boolean rotateParticles = true;

	// 是否接收触摸动作
	boolean touchEnabled = true;

	// 水
	boolean waterEnabled = true;
	// 拖 
	boolean draggedEnabled = true;
	boolean offsetSettled = true;

	/**
	 * Setting SETUP from any callback makes the next render() rebuild the scene before drawing.
	 */
	GameState state = GameState.SETUP;

	private float deltaTime = 0f;
	private int fps = 25;
	float scrollRange = 10f;
	/**
	 * Asks the next setup to reload the background for the current mode; the flag is cleared after
	 * one reload.
	 */
	private boolean reloadRequested = false;
	boolean particlesEnabled = true;
	private int particleCount = 10;
	public boolean starEnabled = true;
	public int starSize = 10;
	public int starCount = 10;
	public int starInterval = 1000;
	private AssetLoader assets = new AssetLoader();
	/**
	 * Modes 3 and 4 create small square particles; every other mode creates 52:82 proportioned
	 * ones.
	 */
	private int mode = 3;

	/**
	 * The three points (0,0,0), (1,0,0) and (0,1,0) span the z = 0 plane, which is where the water
	 * mesh vertices lie.
	 */
	Plane plane = new Plane(new Vector3(), new Vector3(1, 0, 0), new Vector3(0, 1, 0));
	Vector3 tmpPoint = new Vector3();
	Vector3 lastRipple = new Vector3();
	private Context context;
	private Resources resources;
	private SharedPreferences preferences;
	
	/**
	 * Keeps the context for reading orientation and resource arrays, and opens the default shared
	 * preferences that drive all settings.
	 */
	public TestApplication(Context context) {
		this.context = context;
		this.resources = this.context.getResources();
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * blended = alpha * current + (1 - alpha) * next over cells 0..59; for example alpha 0.25
	 * gives a quarter of the newest step plus three quarters of the older buffer.
	 */
	private void blendWaves (float alpha) {
		float invAlpha = 1 - alpha;
		for (int y = 0; y < 60; y++) {
			for (int x = 0; x < 60; x++) {
				blended[x][y] = current[x][y] * alpha + invAlpha * next[x][y];
			}
		}
	}

	/**
	 * Pushes a cosine-shaped dent into the next buffer around a touch given in grid units, over
	 * the cells from touch - 3 up to touch + 2, with indices clamped at 0 and 60. At distance 0
	 * the cell gets -60 added; at distance 3, cos(1.57) is about 0; beyond that the negative
	 * cosine is clamped to 0. Each result is limited to the range -60..60.
	 */
	static void disturbWater(TestApplication app, Vector3 touch) {
		int sy = Math.max(0, (int)touch.y - 3);
		int sx = Math.max(0, (int)touch.x - 3);
		int ey = Math.min(60, (int)touch.y + 3);
		int ex = Math.min(60, (int)touch.x + 3);

		for (int y = sy; y < ey; y++) {
			for (int x = sx; x < ex; x++) {
				float height = app.next[x][y] + Math.max(0f, (float)Math.cos(1.57f * Math.sqrt(touch.dst2(x, y, 0)) / 3.0)) * -60f;
				if (height < -60f) height = -60f;
				else if (height > 60f) height = 60;
				app.next[x][y] = height;
			}
		}
	}

	/**
	 * Writes a flat grid of 61x61 vertices at z = 0 and fakes refraction by shifting each texture
	 * coordinate by the height slope. Example: x = 30 with slope dx = 2 gives u = 32/60 ≈ 0.533,
	 * or 0.467 when flipped. Edge vertices use no slope, because their neighbours would fall
	 * outside the grid.
	 */
	private void buildMesh(float[][] array) {
		int v = 0;
		for (int y = 0; y <= 60; y++) {
			for (int x = 0; x <= 60; x++) {
				float dx, dy;

				if (x > 0 && x < 60 && y > 0 && y < 60) {
					dx = array[x - 1][y] - array[x + 1][y];
					dy = array[x][y - 1] - array[x][y + 1];
				} else {
					dx = 0;
					dy = 0;
				}

				vertexData[v++] = x;
				vertexData[v++] = y;
				vertexData[v++] = 0;
                vertexData[v++] = flipped ? 1.0f - (dx + x) * 0.01666667f : (dx + x) * 0.01666667f;
                // v is inverted so that grid row 0 samples the bottom of the texture.
                vertexData[v++] = 1.0f - (dy + y) * 0.01666667f;
			}
		}

		mesh.setVertices(vertexData);
	}

	/**
	 * Two triangles per cell over row-major vertices with 61 per row. j skips one extra vertex at
	 * the end of each row: cell (0,0) uses 0,1,61 and 1,62,61, and the next row starts at 61. The
	 * largest index, 3720, fits in a short.
	 */
	private void buildIndices() {
		short[] indices = new short[60 * 60 * 6];
		short j = 0;
		int idx = 0;

		for (int i = 0; i < 60; i++, j++) {
			for (int k = 0; k < 60; k++, j++) {
				indices[idx++] = (j);
				indices[idx++] = (short)(j + 1);
				indices[idx++] = (short)(j + 60 + 1);

				indices[idx++] = (short)(j + 1);
				indices[idx++] = (short)(j + 60 + 2);
				indices[idx++] = (short)(j + 60 + 1);
			}
		}

		mesh.setIndices(indices);
	}

	/**
	 * Two-buffer wave step: next holds the state from two steps back, so the new height is half
	 * the sum of the four neighbours minus that old value. Example: neighbours 4 each and old
	 * value 2 give 16/2 - 2 = 6, and after damping 5.16. Only the upward side is capped, at 10.
	 */
	private void stepWaves () {
		for (int y = 0; y < 61; y++) {
			for (int x = 0; x < 61; x++) {
				if (x > 0 && x < 60 && y > 0 && y < 60) {
					next[x][y] = (current[x - 1][y] + current[x + 1][y] + current[x][y + 1] + current[x][y - 1]) / 2 - next[x][y];

                    if(next[x][y] > 10){
                        next[x][y] = 10;
                    }
				}

				// Damping applies to edge cells as well, which only decay and are never
				// recomputed, so they act as a fixed border.
				next[x][y] *= 0.86f;
			}
		}
	}


	/** Loads the textures, registers input and preference listeners and applies the stored settings. */
	@Override
	public void create() {
		assets.loadItemTextures();
		touchHandler = new GestureController(this);
		gestureDetector = new GestureDetector(touchHandler);
		// Touches go to the gesture detector, not to this object's own InputProcessor methods.
		Gdx.input.setInputProcessor(gestureDetector);
		boolean isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		WorldSize.setLandscape(isLand);
		preferences.registerOnSharedPreferenceChangeListener(this);
		// Initialize settings.
		this.onSharedPreferenceChanged(this.preferences, "");
		overlay = new SnowSystem(this);
	}

	/** Called when the wallpaper's home screen offset changes; scrolls the background and the water camera. */
	@Override
	public void offsetChange (float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// Don't do any updates if the app isn't running yet.
		 if (this.state == GameState.RUNNING) {
			if (this.offsetFrames > 3) {
				this.offsetSettled = false;
			} else this.offsetFrames++;

			 if (!this.offsetSettled) {
				if (this.scrolling) {
					// Target x runs from 0 at xOffset 0 to (width - max) at xOffset 1. For
					// example, width 480 and max 800 give -160 at xOffset 0.5, which is also the
					// fixed centred value used when scrolling is off.
					this.scrollOffset = (WorldSize.getWorldWidth() - WorldSize.getWorldMax()) * xOffset;
				} else this.scrollOffset = (WorldSize.getWorldWidth() - WorldSize.getWorldMax()) / 2f;

				this.background.position2.x = this.scrollOffset;

				if (this.waterEnabled) {
					if (this.scrolling) {
						// Maps xOffset 0..1 to base - range/2 .. base + range/2; with base 30 and
						// range 24 that gives 18..42.
						this.cameraTargetX = this.cameraBaseX - (0.5f - xOffset) * this.scrollRange;
					} else this.cameraTargetX = this.cameraBaseX;
				}
			}
		}
	}

	/** Called when the surface resizes; restarts the setup if the orientation changed. */
	 @Override
	public void resize (int widthPixels, int heightPixels) {
		// Did orientation change?
		Boolean lastOrientation = WorldSize.landscape;
		boolean isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		WorldSize.setLandscape(isLand);

		// Only an orientation change triggers a rebuild; the new pixel size itself is not used
		// here.
		if (WorldSize.landscape != lastOrientation) {
			this.state = GameState.SETUP;
		}
	}

	 @Override
	public void resume () {
	}

	/** Sets up the scene when needed and draws one frame. */
	 @Override
	public void render () {
		if (this.state == GameState.SETUP) {
			// The background is reloaded only when a full settings load or a mode change asked for
			// it.
			if (this.reloadRequested) {
				this.reloadRequested = false;
				assets.loadBackground(this.mode);
			}

			assets.applyLinearFilter(this.preferences.getBoolean("smooth", true));

			int height = 800;
			WorldSize.computeWorldSize(height);

			// Cameras and the batch are created once and then reused; only their viewports and
			// matrices are reset on each setup.
			if (orthoCamera == null) {
				orthoCamera = new OrthographicCamera(WorldSize.getWorldWidth(), WorldSize.getWorldHeight());
			}

			orthoCamera.viewportWidth = WorldSize.getWorldWidth();
			orthoCamera.viewportHeight = WorldSize.getWorldHeight();
			orthoCamera.position.set(WorldSize.getWorldWidth() / 2, WorldSize.getWorldHeight() / 2, 0);
			orthoCamera.update();

			if (batch == null) {
				batch = new SpriteBatch();
			}

			// Updated projection matrix to handle screen resize.
			batch.setProjectionMatrix(orthoCamera.combined);

			origin = new Vector3();

			// The background is a square of side worldMax, centred horizontally and, in landscape,
			// also vertically.
			float center = WorldSize.getWorldWidth() / 2f - WorldSize.getWorldMax() / 2f;
			float y = WorldSize.landscape ? (-WorldSize.getWorldMax() + WorldSize.getWorldHeight()) / 2f : 0;

			this.background = new DandelionSprite(center, y, WorldSize.getWorldMax(), WorldSize.getWorldMax());
			Random r = new Random();
			if (this.mode != 3 && this.mode != 4) {
				this.particles = new Particle[this.particleCount];

				for (int i = 0; i < this.particles.length; i++){
					// s lies in [0.6, 1.6); with s = 1 and scale 1 a particle is 52 x 82.
					float s = 0.6f + r.nextFloat();
					float w = 52 * s * this.sizeScale;
					float h = s * 82 * this.sizeScale;

					float x = r.nextFloat() * WorldSize.getWorldWidth();
					y = r.nextFloat() * WorldSize.getWorldHeight();
					this.particles[i] = new Particle(x, y, w, h);

					float speedX = 20f + 60f * r.nextFloat();
					float speedY = (10f + r.nextFloat() * 30f);

					this.particles[i].velocity.set(speedX, speedY);
					this.particles[i].force.set(0, 0);
					// Starting angle up to 100 degrees and spin of 10..30 degrees per second, both
					// used by the rotating batch draw.
					this.particles[i].angle = 100f * r.nextFloat();
					this.particles[i].spinSpeed = 10f + 20f * r.nextFloat();
				}
			} else {
				this.particles = new Particle[this.particleCount];

				for (int i = 0; i < this.particles.length; i++){
					// Square particles from 6 to 24 units, multiplied by the size scale.
					float size = (6 + 18 * r.nextFloat()) * this.sizeScale;
					float x = r.nextFloat() * WorldSize.getWorldWidth();
					y = r.nextFloat() * WorldSize.getWorldHeight();
					this.particles[i] = new Particle(x, y, size, size);

					float speedX = 20f + 60f * r.nextFloat();
					float speedY = (10f + r.nextFloat() * 30f);
					this.particles[i].velocity.set(speedX, speedY);
					this.particles[i].force.set(0, 0);
					this.particles[i].angle = 100f * r.nextFloat();
					this.particles[i].spinSpeed = 10f + 20f * r.nextFloat();
				}
			}

			// Setup water objects if user wants water.
			if (this.waterEnabled) {
				// Setup our camera.
				if (this.perspectiveCamera == null) {
					this.perspectiveCamera = new PerspectiveCamera();
				}

				// Placed 30 units above the centre of the 60x60 grid, looking down the default -z
				// direction.
				this.perspectiveCamera.position.set(30f, 30f, 30f);
				this.perspectiveCamera.near = 0.1f;
				this.perspectiveCamera.far = 1000;
				this.perspectiveCamera.viewportWidth = WorldSize.getWorldWidth();
				this.perspectiveCamera.viewportHeight = WorldSize.getWorldHeight();

				float fieldOfView = 90f;

				// Portrait keeps 90 degrees; landscape narrows the view by aspect, so an aspect of
				// 1.65 gives a ratio of 1.5 and 60 degrees.
				if (WorldSize.getWorldWidth() < WorldSize.getWorldHeight()) {
					fieldOfView = 90f;
				} else {
					float aspect = WorldSize.getWorldWidth() / (float) WorldSize.getWorldHeight();
					float ratio = 1.5f * aspect / 1.65f;
					fieldOfView = 90f / ratio;
				}

				this.perspectiveCamera.fieldOfView = fieldOfView;
				this.perspectiveCamera.update();
				this.perspectiveCamera.apply(Gdx.gl10);

				// Setup our mesh object.
				this.current = new float[61][61];
				this.next = new float[61][61];
				this.blended = new float[61][61];
				this.vertexData = new float[61 * 61 * 5];

				// The old mesh is disposed before it is replaced, so its GPU buffers are freed.
				if (this.mesh != null) {
					this.mesh.dispose();
				}
				this.mesh = new Mesh(true, 61 * 61, 60 * 60 * 6, new VertexAttribute(Usage.Position, 3, "a_Position"), new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoords"));

				this.buildIndices();
				this.buildMesh(this.next);

				this.cameraBaseX = 30f;
				this.cameraTargetX = this.cameraBaseX;

				// Calculate scroll range from our base x.
				float scrollRatio = 60f / this.background.size.width;
				this.scrollRange = (this.background.size.width - WorldSize.getWorldWidth()) * scrollRatio;
			}

			this.touchHandler.configureScroll(5);
			this.state = GameState.RUNNING;
		}

		if (this.state == GameState.RUNNING) {
			this.deltaTime = Gdx.graphics.getDeltaTime();

			Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			if (this.waterEnabled) {
				// Apply scroll to our world.
				this.perspectiveCamera.position.add(0.1f * (this.cameraTargetX - this.perspectiveCamera.position.x), 0f, 0f);
				this.perspectiveCamera.update();
				// combined already holds both projection and view, so it is loaded as the
				// projection while modelview is left as it is.
				Gdx.gl10.glMatrixMode(GL10.GL_PROJECTION);
				Gdx.gl10.glLoadMatrixf(this.perspectiveCamera.combined.val, 0);
				Gdx.gl10.glMatrixMode(GL10.GL_MODELVIEW);

				// Step the water wave simulation at a fixed rate.
				this.elapsed += Gdx.graphics.getDeltaTime();

				// Fixed-rate stepping: with 0.07 s accumulated, two steps run and 0.004 s remains,
				// giving a blend factor of about 0.12. The swap puts the new heights in current
				// and leaves the older buffer in next for the following step.
				while (this.elapsed > 0.033f) {
					stepWaves();
					float[][] tmp = this.next;
					this.next = this.current;
					this.current = tmp;
					elapsed -= 0.033f;
				}

				blendWaves(this.elapsed / 0.033f);

				buildMesh(blended);

				Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
				assets.background.bind();

				this.mesh.render(GL10.GL_TRIANGLES);
			} else {
				// Render normal background, with scroll.
				batch.disableBlending();
				batch.begin();

			    // The drawn position eases 10% per frame toward position2, the target set by
			    // offsetChange.
			    this.background.position.x += (this.background.position2.x - this.background.position.x) * 0.1f;
			    this.background.position.y += (this.background.position2.y - this.background.position.y) * 0.1f;
			    batch.draw(assets.background, this.background.position.x, this.background.position.y,
			    		this.background.size.width, this.background.size.height, 0, 0, assets.backgroundRegion.getRegionWidth(),
			    		assets.backgroundRegion.getRegionHeight(), this.flipped, false);

				batch.end();
			}

			batch.enableBlending();

			batch.begin();

			for (int i = 0; i < this.particles.length; i++) {
				if (this.rotateParticles) {
					this.particles[i].angle += (deltaTime * this.speedScale) * this.particles[i].spinSpeed;
				}

				// Update the particle position.
				this.particles[i].position.add(deltaTime * this.speedScale *
					(this.particles[i].velocity.x + this.particles[i].momentum.x),
					deltaTime * this.speedScale *
					(this.particles[i].velocity.y + this.particles[i].momentum.y));

				// Update the momentum.
				this.particles[i].momentum.scl(0.96f);

				// Particles further than this margin off screen are respawned.
				float margin = 50;

				// Particles leaving above or to the right by more than 50 units, or below or to
				// the left by twice their height plus 50, are respawned. Respawn puts x at
				// -height, which is inside the left bound, so a respawned particle is not caught
				// again at once.
				if (this.particles[i].position.y > (margin + WorldSize.getWorldHeight())) {
					this.particles[i].respawn();
				} else {
					if (this.particles[i].position.x > (margin + WorldSize.getWorldWidth())) {
						this.particles[i].respawn();
					}
				}

				if (this.particles[i].position.y < -this.particles[i].size.height * 2f - margin) {
					this.particles[i].respawn();
				} else {
					if (this.particles[i].position.x < -this.particles[i].size.height * 2f - margin) {
						this.particles[i].respawn();
					}
				}

				// Disabled particles still move and respawn; only their drawing is skipped.
				if (this.particlesEnabled) {
					Particle item = particles[i];

					// The origin is set to half the size, so each particle rotates about its
					// centre.
					batch.draw(assets.itemRegion, item.position.x, item.position.y,
				    		item.size.width / 2f,
				    		item.size.height / 2f,
				    		item.size.width,
				    		item.size.height,
				    		1f,
				    		1f,
				    		item.angle);
				}
			}


			// The overlay shares the open batch and is drawn on top of the particles.
			overlay.render(batch);
			batch.end();

			// Frame throttle: at 25 fps the delay is 40 ms, so a 15 ms frame sleeps 25 ms. A delay
			// of 10 ms or less, meaning 100 fps or more, disables sleeping.
			frameElapsed = System.currentTimeMillis() - lastFrameTime;

			if (frameElapsed < frameDelayMs && frameDelayMs > 10) {
				try {
					Thread.sleep(frameDelayMs - frameElapsed);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Each frame's time is measured from the end of the one before, slept or not.
			lastFrameTime = System.currentTimeMillis();
		}
	}


	@Override
	public void dispose () {
		// The batch and mesh are created lazily during setup, so they may still be null here.
		if (this.batch != null) {
			this.batch.dispose();
		}

		if (this.mesh != null) {
			this.mesh.dispose();
		}
	}

	/** Callback from the android API for the preference listener, called when a preference has changed. */
	@Override
	public void onSharedPreferenceChanged (SharedPreferences sharedPreferences, String key) {
		Log.e("lin", "share");
		// Only the empty key, as used by create(), reloads everything. The individual keys smooth,
		// setting_mode, setting_mount, setting_size and water request a rebuild; the others change
		// fields that render reads live.
		if (key.equals("")) {
			// Reapply every setting.
			this.reloadRequested = true;

			this.particlesEnabled = this.preferences.getBoolean("setting_particle", true);
			this.particleCount = this.preferences.getInt("setting_mount", 10);
			this.sizeScale = this.preferences.getInt("setting_size", 10) * 0.1f;
			this.speedScale = this.preferences.getInt("setting_speed", 10) * 0.1f;
			this.rotateParticles = this.preferences.getBoolean("setting_rotate", true);
			this.touchEnabled = this.preferences.getBoolean("setting_touch", true);
			this.starEnabled = this.preferences.getBoolean("setting_star_use", true);
			this.starSize = this.preferences.getInt("setting_star_size", 10);
			this.starCount = this.preferences.getInt("setting_star_mount", 5);
			this.starInterval = this.preferences.getInt("setting_star_interval", 10);
			this.scrolling = this.preferences.getBoolean("scrolling", true);
			this.waterEnabled = this.preferences.getBoolean("water", true);
			this.draggedEnabled = this.preferences.getBoolean("dragged", true);
		    this.soundId = this.preferences.getInt("setting_sound", 0);

		    if (this.soundId > 0) {
		    	Audio.applySound(this.soundId, this.assets);
		    }

			this.flipped = this.preferences.getBoolean("flip", false);
			// The setting is an index into the fps resource array, defaulting to index 4; the
			// chosen value must be nonzero for the division below.
			this.fps = this.resources.getIntArray(R.array.fps_value)[this.preferences.getInt("setting_fps", 4)];
		    this.lastFrameTime = System.currentTimeMillis();
		    this.frameDelayMs = 1000 / this.fps;
		    this.mode = this.preferences.getInt("setting_mode", 2);
			this.state = GameState.SETUP;
		} else {
 			if (key.equals("smooth")) {
				this.state = GameState.SETUP;
			} else if (key.equals("setting_fps")) {
				this.fps = this.resources.getIntArray(R.array.fps_value)[this.preferences.getInt("setting_fps", 4)];
			    this.lastFrameTime = System.currentTimeMillis();
			    this.frameDelayMs = 1000 / this.fps;
			} else if (key.equals("setting_particle")) {
				this.particlesEnabled = this.preferences.getBoolean("setting_particle", true);
			} else if (key.equals("setting_mode")) {
				this.reloadRequested = true;
				this.mode = this.preferences.getInt("setting_mode", 2);
				this.state = GameState.SETUP;
			} else if (key.equals("setting_mount")) {
				this.particleCount = this.preferences.getInt("setting_mount", 10);
				this.state = GameState.SETUP;
			} else if (key.equals("setting_size")) {
				this.sizeScale = this.preferences.getInt("setting_size", 10) * 0.1f;
				this.state = GameState.SETUP;
			} else if (key.equals("setting_speed")) {
				this.speedScale = this.preferences.getInt("setting_speed", 10) * 0.1f;
			} else if (key.equals("setting_rotate")) {
				this.rotateParticles = this.preferences.getBoolean("setting_rotate", true);
			} else if (key.equals("setting_touch")) {
				this.touchEnabled = this.preferences.getBoolean("setting_touch", true);
			} else if (key.equals("setting_star_use")) {
				this.starEnabled = this.preferences.getBoolean("setting_star_use", true);
			} else if (key.equals("setting_star_size")) {
				this.starSize = this.preferences.getInt("setting_star_size", 10);
			} else if (key.equals("setting_star_mount")) {
				this.starCount = this.preferences.getInt("setting_star_mount", 5);
			} else if (key.equals("setting_star_interval")) {
				this.starInterval = this.preferences.getInt("setting_star_interval", 10);
			} else if (key.equals("scrolling")) {
				this.scrolling = this.preferences.getBoolean("scrolling", true);
			} else if (key.equals("water")) {
				this.waterEnabled = this.preferences.getBoolean("water", true);
				this.state = GameState.SETUP;
			} else if (key.equals("dragged")) {
				this.draggedEnabled = this.preferences.getBoolean("dragged", true);
			} else if (key.equals("setting_sound")) {
			    this.soundId = this.preferences.getInt("setting_sound", 0);

			    if (this.soundId > 0) {
			    	Audio.applySound(this.soundId, this.assets);
			    }
			} else if (key.equals("flip")) {
				this.flipped = this.preferences.getBoolean("flip", false);
			}
		}
	}

	/**
	 * The InputProcessor callbacks all return false, so this object reports every event as
	 * unhandled.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void pause() {
	}

	@Override
	public void previewStateChange(boolean isPreview) {
	}


}
