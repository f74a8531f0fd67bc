// Stand-in for what libgdx 0.9.9's Android backend does for AndroidApplication and
// AndroidLiveWallpaperService alike: it sets the Gdx modules, creates the application at the first
// surface size and runs its frames on the main looper while visible. Its GL takes the calls and
// draws nothing; sounds play through SoundPool.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AndroidHost implements Graphics, Input, Files, Audio, GL10, Runnable {
	private static final long FRAME_MS = 16;
	public final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	public final ApplicationListener listener;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private InputProcessor processor;
	private int width;
	private int height;
	private float deltaTime;
	private long lastFrameNanos;
	private boolean created;
	private boolean visible;

	AndroidHost(Context context, ApplicationListener listener) {
		this.context = context;
		this.listener = listener;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.audio = this;
		Gdx.gl = this;
		Gdx.gl10 = this;
	}

	/** A new surface size; the first one creates the application. */
	void resize(int width, int height) {
		this.width = width;
		this.height = height;
		if (!created) {
			created = true;
			listener.create();
		}
		listener.resize(width, height);
		loop();
	}

	void resume() {
		if (!visible) {
			visible = true;
			if (created) {
				listener.resume();
			}
			loop();
		}
	}

	void pause() {
		if (visible) {
			visible = false;
			handler.removeCallbacks(this);
			if (created) {
				listener.pause();
			}
		}
	}

	void dispose() {
		pause();
		if (created) {
			listener.dispose();
		}
		soundPool.release();
	}

	/** Touches in surface pixels go to the input processor as one pointer. */
	boolean onTouch(MotionEvent event) {
		if (processor == null) {
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Every touch goes as pointer 0 with button 0, and extra pointers' events are dropped;
			// libgdx's Android input tracks each pointer by its index.
			processor.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, 0, 0);
			break;
		default:
			break;
		}
		return true;
	}

	private void loop() {
		handler.removeCallbacks(this);
		if (visible && created) {
			lastFrameNanos = System.nanoTime();
			handler.post(this);
		}
	}

	/** One frame, then the next one is posted. */
	@Override
	public void run() {
		long now = System.nanoTime();
		deltaTime = (now - lastFrameNanos) / 1e9f;
		lastFrameNanos = now;
		listener.render();
		// Frames are posted on the main looper 16 ms after the last one ends, whereas libgdx
		// renders on its GL surface's own thread.
		handler.postDelayed(this, FRAME_MS);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(context.getAssets(), path);
	}

	/** SoundPool plays from a file path, so the asset is copied to the cache folder first. */
	@Override
	public Sound newSound(FileHandle file) {
		File copy = new File(context.getCacheDir(), file.path().replace('/', '_'));
		try (InputStream in = file.read(); OutputStream out = new FileOutputStream(copy)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			throw new RuntimeException("Error reading sound: " + file.path(), e);
		}
		final int soundId = soundPool.load(copy.getPath(), 1);
		return new Sound() {
			@Override
			public void play() {
				soundPool.play(soundId, 1, 1, 1, 0, 1);
			}
		};
	}

	// The renderer: it takes the calls and draws nothing.

	@Override
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	@Override
	public void glClear(int mask) {
	}

	@Override
	public void glEnable(int cap) {
	}

	@Override
	public void glMatrixMode(int mode) {
	}

	@Override
	public void glLoadMatrixf(float[] matrix, int offset) {
	}
}
