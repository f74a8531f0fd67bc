/*
 * Drives the settings list screen under Robolectric. Each test resets the preference helper, opens
 * the activity, taps rows by adapter position and checks the dialogs, toasts, started intents and
 * stored preferences that follow. The helpers below find a row's view from its position, click it
 * and drain the main looper, so every assertion sees the work the tap posted. Store presence comes
 * from MainSettingActivityTest.storeInstalled, and the exit report comes from the cmn.d stub.
 */
package com.lin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lin.iosgalax.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A screen tall enough to show every row of the list at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ActivitySettingTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the same default preference file the screen uses, so a test can seed values before
	 * open and read back what a tap stored.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private ActivitySetting activity;
	private ListView list;

	@Before
	public void freshPrefs() throws Exception {
		// Borrows the other test's reset so that PrefsHelper is rebuilt against this test's
		// application.
		new MainSettingActivityTest().freshPrefs();
	}

	private void open() {
		// setup runs create, start and resume, so the list and its adapter exist once this
		// returns.
		activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
		list = (ListView) activity.findViewById(R.id.list);
		// Lets the first frame lay the list out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View row(int position) {
		// Child views cover only the laid-out rows, so the adapter position is offset by the first
		// visible one. The tall screen qualifier keeps every row a child; otherwise getChildAt
		// gives null for rows off screen.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private void click(int position) {
		// Fires the list's item click listener as a tap would, then drains the looper so the
		// dialog or intent the tap posts is in place.
		list.performItemClick(row(position), position, 0);
		idle();
	}

	private String text(int position, int id) {
		View row = row(position);
		// A row that is itself a TextView is read directly; any other row is searched for the view
		// with the given id.
		return ((TextView) (row instanceof TextView ? row : row.findViewById(id))).getText().toString();
	}

	private CheckBox box(int position) {
		return (CheckBox) row(position).findViewById(R.id.mCheckBox);
	}

	private String started() {
		// Takes the oldest queued started intent off the shadow, so each call consumes one. It is
		// null when nothing was started, and then this line throws.
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	@Test
	public void listShowsFourGroupsWithTheirRows() {
		// With particles off, row 12's box must read unchecked while row 13 keeps its box checked.
		prefs.edit().putBoolean("setting_particle", false).commit();
		open();
		int[] titles = { R.string.setting_water, R.string.setting_fps, R.string.setting_mode, R.string.setting_sound,
				R.string.setting_score, R.string.setting_more, R.string.setting_star_use, R.string.setting_star_use,
				R.string.setting_star_size, R.string.setting_star_mount, R.string.setting_star_interval,
				R.string.setting_title_particle, R.string.setting_particle, R.string.setting_particle_touch,
				R.string.setting_particle_rotate, R.string.setting_particle_mount, R.string.setting_particle_size,
				R.string.setting_particle_speed, R.string.setting_title_recommend, R.string.setting_app_weather,
				R.string.setting_app_mushroom, R.string.setting_app_spa, R.string.setting_app_notelock };
		// The 23 titles cover four groups in order; the star-use title appears twice in a row.
		assertEquals(titles.length, list.getCount());
		for (int position = 0; position < titles.length; position++) {
			assertEquals(app.getString(titles[position]), text(position, R.id.mTitle));
		}
		assertFalse(box(12).isChecked());
		assertTrue(box(13).isChecked());
		// The fps row hides both its check box and its image, while the first recommended app row
		// shows a loaded image.
		assertEquals(View.GONE, box(1).getVisibility());
		ImageView image = (ImageView) row(19).findViewById(R.id.mImage);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertNotNull(image.getDrawable());
		assertEquals(View.GONE, row(1).findViewById(R.id.mImage).getVisibility());
	}

	@Test
	public void choiceRowsOpenAtTheStoredIndexAndStoreTheTap() {
		prefs.edit().putInt("setting_fps", 2).commit();
		open();
		click(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.setting_fps), shadowOf(dialog).getTitle().toString());
		// The dialog opens with the stored index 2 checked. Picking item 5 writes 5 at once, with
		// no OK step.
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(5);
		assertEquals(5, prefs.getInt("setting_fps", -1));

		// Reopening gives fresh views. The sound dialog offers 4 choices and checks index 0 when
		// nothing is stored.
		open();
		click(3);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.setting_sound), shadowOf(dialog).getTitle().toString());
		assertEquals(4, dialog.getListView().getCount());
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
	}

	@Test
	public void checkRowsFlipTheStoredBooleanAndTheBox() {
		open();
		click(12);
		// Each tap inverts the stored flag, starting from true when nothing is stored, and redraws
		// the box to match.
		assertFalse(prefs.getBoolean("setting_particle", true));
		assertFalse(box(12).isChecked());
		click(12);
		assertTrue(prefs.getBoolean("setting_particle", false));
		assertTrue(box(12).isChecked());
	}

	private SeekBar openSeekDialog() {
		// Row 15 is the particle amount row; its seek bar starts at the stored setting_mount.
		click(15);
		return (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1);
	}

	@Test
	public void seekRowsStoreTheValueOnOkOnly() {
		prefs.edit().putInt("setting_mount", 7).commit();
		open();
		SeekBar seekBar = openSeekDialog();
		assertEquals(7, seekBar.getProgress());
		seekBar.setProgress(12);
		// OK stores the bar's progress and closes the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.settingOk).performClick();
		assertEquals(12, prefs.getInt("setting_mount", -1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		open();
		seekBar = openSeekDialog();
		assertEquals(12, seekBar.getProgress());
		seekBar.setProgress(20);
		// Cancel closes without writing, so the earlier 12 survives the move to 20.
		ShadowDialog.getLatestDialog().findViewById(R.id.settingCancel).performClick();
		assertEquals(12, prefs.getInt("setting_mount", -1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A range above the bar's default 100 keeps a stored value above 100.
		prefs.edit().putInt("setting_mount", 150).commit();
		open();
		// Called directly with no row view: the bar takes the given maximum of 200 and shows the
		// stored 150.
		activity.showResizeDialog(null, "setting_mount", 200, 10, R.string.setting_particle_mount);
		idle();
		seekBar = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1);
		assertEquals(200, seekBar.getMax());
		assertEquals(150, seekBar.getProgress());
	}

	@Test
	public void storeRowsOpenTheirPagesOrTellThereIsNone() {
		open();
		String[] recommended = { "com.lin.season", "com.lin.lwp.mushroom", "com.lin.spa", "com.lin.note3.lock" };
		for (int i = 0; i < recommended.length; i++) {
			// Rows 19 to 22 each start a web link to the store page of their own app package.
			click(19 + i);
			assertEquals("https://play.google.com/store/apps/details?id=" + recommended[i], started());
		}

		// With no store app, the rate row and the publisher row fall back to the same toast. The
		// reset between them makes the second check see its own toast.
		MainSettingActivityTest.storeInstalled(false);
		click(4);
		assertEquals(app.getString(R.string.msg_pub_socre), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		click(5);
		assertEquals(app.getString(R.string.msg_pub_socre), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		MainSettingActivityTest.storeInstalled(true);
		click(4);
		// With a store app, the rate row opens this app's market details page, and the publisher
		// row opens a market search addressed to the store package.
		assertEquals("market://details?id=com.lin.iosgalax", started());
		click(5);
		Intent publisher = shadowOf(app).getNextStartedActivity();
		assertEquals("com.android.vending", publisher.getPackage());
		assertEquals("market://search?q=pub:examplepublisher", publisher.getDataString());
	}

	@Test
	public void aSecondTapWithinHalfASecondOpensNoSecondDialog() {
		open();
		click(1);
		// Both taps fall within the same half-second, so only the first one opens a dialog.
		click(2);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void backShowsTheReceivedInterstitialTellsTheServiceAndCloses() {
		open();
		// The interstitial has already been received by the time open returns.
		assertTrue(activity.adShown);
		// A single back down is enough here. The screen finishes and reports itself to the cmn.d
		// stub as exited.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertSame(activity, cmn.d.a().exited);
	}
}
