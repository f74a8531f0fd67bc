/*
 * Runs the live wallpaper under Robolectric and checks the scene it builds. It covers world size
 * from the surface, seed count and shape from preferences, ripples and seed pushes from touches,
 * drop sounds, frame pacing, camera and background movement from pans and home-screen offsets, and
 * settings changed while running. Each test starts the engine with the create, size and show calls
 * Android makes. It then advances the main looper in 16 ms frames and reads the scene's private
 * state through reflection.
 */
package com.lin.water.dandelion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidHost;
import com.lin.water.LiveWallpaper;
import com.lin.water.TestActivity;
import com.lin.water.TextureSpec;
import com.lin.water.WorldSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private LiveWallpaper service;
	private WallpaperService.Engine engine;
	private TestApplication app;
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Starts the wallpaper as Android does, on a surface of the given size, and runs its first frames. */
	private void start(int width, int height) {
		// Engine calls come in the order a wallpaper host makes them. The scene is taken from the
		// backend only after visibility has started it.
		service = Robolectric.setupService(LiveWallpaper.class);
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		app = (TestApplication) ((AndroidHost) Gdx.graphics).listener;
		frames(2);
	}

	private void frames(int count) {
		// Each frame is 16 ms of looper time, so frames(3) advances 48 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * count));
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, so a field declared in a
		// superclass is not found.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private float[][] water() throws Exception {
		// These are the water heights the scene draws next, indexed first by column and then by
		// row.
		return (float[][]) field(app, "next");
	}

	private String background() throws Exception {
		AssetLoader assets = (AssetLoader) field(app, "assets");
		return ((TextureSpec) assets.background.getTextureData()).file.path();
	}

	private void touch(int action, float x, float y) {
		// Uses down time 0 and no meta state; x and y are screen pixels.
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	private boolean played(String sound) {
		// A sound plays from a cache copy named after its asset path with each '/' turned into
		// '_', so sounds/water_drop2.ogg is checked as sounds_water_drop2.ogg.
		File copy = new File(service.getCacheDir(), sound.replace('/', '_'));
		return shadowOf(((AndroidHost) Gdx.audio).soundPool).wasPathPlayed(copy.getPath());
	}

	@Test
	public void startsAndDrawsFrames() throws Exception {
		prefs.edit().putInt("setting_mount", 7).commit();
		start(480, 800);

		// The shorter side is 800 world units and the other is scaled by the surface ratio: 800 ×
		// 800 / 480 gives 1333.
		assertEquals(800, WorldSize.getWorldWidth());
		assertEquals(1333, WorldSize.getWorldHeight());
		// setting_mount sets how many seeds are made.
		assertEquals(7, app.particles.length);
		assertEquals("textures/background3.jpg", background());
		// Default mode 2 draws seeds of the 52:82 shape.
		assertEquals(82 / 52f, app.particles[0].size.height / app.particles[0].size.width, 1e-4f);
		float x = app.particles[0].position.x;
		frames(3);
		// Seeds drift right as frames run.
		assertTrue(app.particles[0].position.x > x);
	}

	@Test
	public void smallScreenTakesTheSmallBackground() throws Exception {
		start(320, 480);
		assertEquals("textures/background3s.jpg", background());
	}

	@Test
	public void snowSpawnsEachIntervalAndIsDroppedWhenDone() throws Exception {
		// Interval 0 spawns a batch of setting_star_mount flakes every frame, so the active list
		// holds whole batches of 3.
		prefs.edit().putInt("setting_star_mount", 3).putInt("setting_star_interval", 0).commit();
		start(480, 800);
		List<?> snow = (List<?>) field(app.overlay, "activeSnow");
		assertTrue(snow.size() >= 6);
		assertEquals(0, snow.size() % 3);

		// No new batches come once the amount is 0. The loop then spends 1.1 s of wall time, not
		// looper time, running frames until every flake is removed.
		prefs.edit().putInt("setting_star_mount", 0).commit();
		long end = System.currentTimeMillis() + 1100;
		while (System.currentTimeMillis() < end) {
			frames(1);
		}
		frames(1);
		assertEquals(0, snow.size());
	}

	@Test
	public void framesArePacedByTheFrameRate() throws Exception {
		start(480, 800);
		// The rate is set after start, so the running scene picks up the new rate.
		prefs.edit().putInt("setting_fps", 1).commit();
		long begin = System.currentTimeMillis();
		frames(3);
		// Three frames at the 100 ms budget take at least 200 ms, even if the first one is not
		// delayed.
		assertTrue(System.currentTimeMillis() - begin >= 200);

		// Pacing resumes after a frame that overran the 100 ms budget.
		Thread.sleep(150);
		begin = System.currentTimeMillis();
		frames(3);
		assertTrue(System.currentTimeMillis() - begin >= 200);
	}

	@Test
	public void touchRipplesUnderTheFingerPushesSeedsAndPlaysTheDrop() throws Exception {
		prefs.edit().putInt("setting_sound", 2).commit();
		start(480, 800);
		Particle near = app.particles[0];
		Particle far = app.particles[1];
		// The world is 800x1333 with y up: the touch at (120, 200) lands on world (200, 998).
		near.position.set(210, 1008);
		far.position.set(130, 210);

		// A quarter across and down the screen is grid point (21, 45) of the 60x60 water.
		touch(MotionEvent.ACTION_DOWN, 120, 200);
		// A down presses the grid point under the finger to about -60, while the transposed point
		// stays flat.
		assertEquals(-60f, water()[21][45], 1f);
		assertEquals(0f, water()[45][21], 0f);
		// The near seed is pushed away from the touch on both axes; the far one gets no push.
		assertTrue(near.momentum.x > 0 && near.momentum.y > 0);
		assertEquals(0f, far.momentum.x, 0f);
		assertTrue(played("sounds/water_drop2.ogg"));
	}

	@Test
	public void noDropPlaysOnceSoundIsOff() {
		prefs.edit().putInt("setting_sound", 1).commit();
		start(480, 800);
		// The setting is read at touch time: it is 1 at start but 0 before the touch, so nothing
		// plays.
		prefs.edit().putInt("setting_sound", 0).commit();
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		assertFalse(played("sounds/water_drop.ogg"));
	}

	@Test
	public void dragRipplesAlongItsPath() throws Exception {
		start(480, 800);
		touch(MotionEvent.ACTION_DOWN, 120, 200);
		touch(MotionEvent.ACTION_MOVE, 240, 400);
		touch(MotionEvent.ACTION_MOVE, 360, 600);
		touch(MotionEvent.ACTION_UP, 360, 600);
		// Grid points along the drag are pressed, including the centre the finger passed through,
		// not only the down point.
		assertTrue(water()[30][30] < -50);
		assertTrue(water()[39][15] < -50);
	}

	@Test
	public void panAndHomeScreenOffsetMoveTheCameraWithinRange() {
		start(480, 800);
		// The background is 1333 wide on an 800 wide world: the camera ranges over 30 +- 12.
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		for (int i = 1; i <= 40; i++) {
			// Forty moves of one pixel each to the right.
			touch(MotionEvent.ACTION_MOVE, 240 + i, 400);
		}
		// A gesture travels a quarter of the range at most, in steps of 0.3.
		float panned = app.cameraTargetX;
		assertEquals(24f, panned, 0.31f);
		frames(3);
		assertTrue(app.perspectiveCamera.position.x < 30f);

		for (int i = 0; i < 4; i++) {
			// The first four offset calls leave the pan target alone. The fifth, at offset 0, sets
			// the left end 18 (30 − 12), and offset 1 then gives the right end 42.
			engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		}
		assertEquals(panned, app.cameraTargetX, 0f);
		engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(18f, app.cameraTargetX, 0.01f);
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(42f, app.cameraTargetX, 0.01f);

		// Once the home screen sends offsets, pans no longer move the camera.
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		touch(MotionEvent.ACTION_MOVE, 200, 400);
		assertEquals(42f, app.cameraTargetX, 0.01f);

		// Without water the offset scrolls the background instead: at 1 it eases towards x -533.
		prefs.edit().putBoolean("water", false).commit();
		// The frame runs first so that the water-off setting applies before the starting x is
		// read.
		frames(1);
		float centred = app.background.position.x;
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		frames(3);
		assertTrue(app.background.position.x < centred);
	}

	@Test
	public void settingsChangesTakeEffectWhileRunning() throws Exception {
		start(480, 800);
		Particle[] seeds = app.particles;
		prefs.edit().putInt("setting_star_size", 3).commit();
		frames(1);
		// A star size change applies in place and keeps the same seed array.
		assertEquals(3, app.starSize);
		assertSame(seeds, app.particles);

		prefs.edit().putInt("setting_mode", 3).commit();
		frames(1);
		// Mode 3 swaps the background to background4.
		assertEquals("textures/background4.jpg", background());
		// Modes 3 and 4 draw square seeds.
		assertEquals(app.particles[0].size.width, app.particles[0].size.height, 0f);

		prefs.edit().putInt("setting_mount", 4).commit();
		frames(1);
		// A new seed count replaces the array rather than resizing it.
		assertNotSame(seeds, app.particles);
		assertEquals(4, app.particles.length);
	}

	@Test
	public void turningTheScreenSetsTheSceneUpAgain() {
		start(480, 800);
		// Landscape qualifiers and a swapped surface size flip the world to 1333x800 and narrow
		// the field of view below 90 degrees.
		RuntimeEnvironment.setQualifiers("+land");
		engine.onSurfaceChanged(null, 0, 800, 480);
		frames(2);
		assertEquals(1333, WorldSize.getWorldWidth());
		assertEquals(800, WorldSize.getWorldHeight());
		assertTrue(app.perspectiveCamera.fieldOfView < 90f);
	}

	@Test
	public void testActivityRunsTheSameWallpaper() throws Exception {
		// TestActivity hosts the same scene through the activity backend; it reaches RUNNING with
		// 10 seeds.
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		frames(2);
		app = (TestApplication) ((AndroidHost) Gdx.graphics).listener;
		assertEquals(GameState.RUNNING, app.state);
		assertEquals(10, app.particles.length);

		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// A tap at the surface centre sinks the middle grid point, as a wallpaper touch does.
		activity.findViewById(android.R.id.content).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0));
		assertTrue(water()[30][30] < -50);
	}
}
