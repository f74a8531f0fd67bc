// Stand-in for libgdx 0.9.9's AndroidLiveWallpaperService: a WallpaperService whose engines run the
// application that onCreateApplication() hands to initialize(), once for the service. Engines pass
// on their surface size, visibility, touches and home screen offsets.
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;

public class AndroidLiveWallpaperService extends WallpaperService {
	private AndroidHost host;

	/** Called by the first engine; subclasses call initialize() here. */
	public void onCreateApplication() {
	}

	public void initialize(ApplicationListener listener, boolean useGL20) {
		// useGL20 is ignored in this stub, unlike libgdx, which picks the GL version from it.
		host = new AndroidHost(this, listener);
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	@Override
	public void onDestroy() {
		if (host != null) {
			host.dispose();
		}
		super.onDestroy();
	}

	private final class WallpaperEngine extends Engine {
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			if (host == null) {
				onCreateApplication();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			host.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				host.resume();
			} else {
				host.pause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			host.onTouch(event);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			// previewStateChange is never called in this stub, unlike libgdx, which tells an
			// AndroidWallpaperListener when the preview state changes.
			if (host.listener instanceof AndroidWallpaperListener) {
				((AndroidWallpaperListener) host.listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep,
						xPixelOffset, yPixelOffset);
			}
		}
	}
}
