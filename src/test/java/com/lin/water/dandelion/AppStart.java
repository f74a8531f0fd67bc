/*
 * Boots the app as the system would, taking the launcher activity and the wallpaper service from
 * the manifest. It then prints the visible text and leaf views of the launcher screen, and a
 * one-line summary of the wallpaper scene after its first frames.
 */
package com.lin.water.dandelion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidHost;
import com.lin.water.WorldSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not a test: the README's start command. It starts the launcher activity and the live wallpaper
 * the way Android finds them in the manifest, with Robolectric as the host, and prints what they show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager packageManager = app.getPackageManager();

		// The manifest's launcher entry picks the activity class, which is loaded by name and
		// started with that same intent.
		Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Launcher screen " + launcher.getName() + ":");
		print(activity.getWindow().getDecorView(), "  ");

		// The first service that answers the wallpaper interface is taken; a manifest without one
		// makes get(0) throw.
		ServiceInfo wallpaper = packageManager.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),
				PackageManager.GET_META_DATA).get(0).serviceInfo;
		WallpaperService service = Robolectric.setupService(Class.forName(wallpaper.name).asSubclass(WallpaperService.class));
		WallpaperService.Engine engine = service.onCreateEngine();
		// Create, size the surface, then show it: the same order WallpaperTest uses, after which
		// frames begin.
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
		// 160 ms of looper time is ten frames of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));
		// The backend's listener is the running scene; its state, world size, seed count and
		// camera x are read directly.
		TestApplication scene = (TestApplication) ((AndroidHost) Gdx.graphics).listener;
		System.out.println("Live wallpaper " + wallpaper.name + " on a 480x800 surface:");
		System.out.println("  state " + scene.state + ", world " + WorldSize.getWorldWidth() + "x" + WorldSize.getWorldHeight()
				+ ", " + scene.particles.length + " seeds, water camera at x " + scene.perspectiveCamera.position.x);
	}

	private static void print(View view, String indent) {
		// Hidden views and everything under them are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text views print their text and other leaves print their laid-out size. Groups print
		// nothing themselves and pass on the same indent, so the output is flat.
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (!(view instanceof ViewGroup)) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		} else {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
