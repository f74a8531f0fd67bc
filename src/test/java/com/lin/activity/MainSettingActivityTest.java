/*
 * Tests the launcher settings screen under Robolectric. It checks the banner and storage folders,
 * the buttons that start the settings screen, the live wallpaper chooser and the store links, and
 * the rating prompt on back. Store presence is simulated through the shadow package manager. The
 * static PrefsHelper is cleared before each test so that preferences never reach a test through an
 * earlier application. ActivitySettingTest reuses freshPrefs and storeInstalled.
 */
package com.lin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.lin.iosgalax.R;
import com.lin.water.LiveWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** PrefsHelper keeps the first context it is given; each test has an application of its own. */
	@Before
	public void freshPrefs() throws Exception {
		// Clears the static field by reflection; without this, a later test would read preferences
		// through an earlier test's application.
		Field instance = PrefsHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	static MainSettingActivity open() {
		return Robolectric.buildActivity(MainSettingActivity.class).setup().get();
	}

	/** Adds a store app that opens market: links; unresolved starts throw, as on a device. */
	static void storeInstalled(boolean installed) {
		// checkActivities makes startActivity throw when nothing resolves the intent, so the
		// screens take their no-store path. Passing false adds nothing, so a store added earlier
		// in the same test stays in place.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		if (installed) {
			ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
			// The filter matches a market link as startActivity resolves it: the VIEW action, the
			// DEFAULT category that implicit starts require, and the market scheme.
			IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			filter.addDataScheme("market");
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
		}
	}

	private static void back(MainSettingActivity activity) {
		// Sends both halves of a press, as a device does; Activity's default back handling acts on
		// the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static void press(AlertDialog dialog, int button) {
		// Dialog button listeners are delivered through a posted message, so the looper is idled
		// before the test checks what the click did.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent started() {
		// Returns and removes the oldest started intent, or null when none is queued.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void opensWithItsBannerAndStorageFolders() {
		// Mounted storage puts the image folder under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainSettingActivity activity = open();
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.mainLayout);
		// The banner must be the layout's last child.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "snowLwp/images").isDirectory());
	}

	@Test
	public void storageFoldersGoToInternalFilesWithoutExternalStorage() {
		// Removed storage sends the folder to the app's internal files directory instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		open();
		assertTrue(new File(app.getFilesDir(), "snowLwp/images").isDirectory());
	}

	@Test
	public void settingsButtonOpensTheSettingsScreen() {
		open().findViewById(R.id.settingWallpaper).performClick();
		assertEquals(ActivitySetting.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void setWallpaperButtonAsksForThisLiveWallpaper() {
		open().findViewById(R.id.settingChooze).performClick();
		Intent intent = started();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The chooser receives this package's LiveWallpaper as its preselected component.
		ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(app, LiveWallpaper.class), wallpaper);
	}

	@Test
	public void rateButtonOpensTheStorePageOrTellsThereIsNone() {
		storeInstalled(false);
		MainSettingActivity activity = open();
		// Without a store, the click starts nothing and shows the no-store toast. The same
		// activity is reused once a store is added.
		activity.findViewById(R.id.scoreBtn).performClick();
		assertNull(started());
		assertEquals(app.getString(R.string.msg_pub_socre), ShadowToast.getTextOfLatestToast());

		storeInstalled(true);
		activity.findViewById(R.id.scoreBtn).performClick();
		assertEquals("market://details?id=com.lin.iosgalax", started().getDataString());
	}

	@Test
	public void moreButtonOpensThePublisherInTheStoreAppOrTellsThereIsNone() {
		storeInstalled(false);
		MainSettingActivity activity = open();
		activity.findViewById(R.id.moreBtn).performClick();
		assertNull(started());
		assertEquals(app.getString(R.string.msg_pub_socre), ShadowToast.getTextOfLatestToast());

		storeInstalled(true);
		activity.findViewById(R.id.moreBtn).performClick();
		Intent intent = started();
		assertEquals("com.android.vending", intent.getPackage());
		// The publisher search is sent to the store package explicitly.
		assertEquals("market://search?q=pub:samplestudio", intent.getDataString());
	}

	@Test
	public void backAsksForARatingUntilTheUserRates() {
		MainSettingActivity activity = open();
		// The first back shows the rating prompt instead of finishing.
		back(activity);
		assertFalse(activity.isFinishing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.msg_pub_title), shadowOf(prompt).getTitle().toString());
		// Declining still closes the screen but leaves isScole false, so the prompt comes back
		// next time.
		press(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertFalse(PrefsHelper.getInstance(app).getBoolean("isScole", false));

		storeInstalled(true);
		activity = open();
		back(activity);
		// Accepting opens the store page, finishes the screen and stores isScole as true.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.lin.iosgalax", started().getDataString());
		assertTrue(activity.isFinishing());
		assertTrue(PrefsHelper.getInstance(app).getBoolean("isScole", false));

		// The reset clears the last prompt, so the null check below proves that no new prompt
		// appeared. Because isScole is true, back closes at once.
		ShadowAlertDialog.reset();
		activity = open();
		back(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}
}
