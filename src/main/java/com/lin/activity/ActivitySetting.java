/*
 * Shows the wallpaper settings as a sectioned list whose rows come from
 * StoreLinks.buildSettingItems, with a banner ad and an interstitial ad. initView binds the list
 * view that initData later fills, so initView has to run first. SettingAdapter reads the sections
 * field and calls back into showChoiceDialog, showResizeDialog and toggleCheckBox, which store the
 * chosen values through prefsHelper. showDialog limits how fast dialogs can open.
 * SettingAdListener sets adShown once the interstitial has loaded, and the back key then shows
 * that ad before finishing.
 */
package com.lin.activity;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.lin.inter.BaseActivity;
import com.lin.iosgalax.R;
import com.lin.dialog.ChoiceDialog;
import com.lin.dialog.IconResizeDialog;

import java.util.ArrayList;

public class ActivitySetting extends BaseActivity
{
	/**
	 * Set by SettingAdListener when the interstitial finishes loading, and read on back press.
	 */
	boolean adShown;
	/**
	 * A raw list of SettingGroup objects; the adapter casts each entry to SettingGroup on every
	 * read.
	 */
	ArrayList sections;
	private AdView	adView;
	
	private ListView listView;
	private FragmentManager fragmentManager;
	
	/**
	 * Time of the last dialog show in milliseconds, 0 until the first show.
	 */
	private long lastShowTime;
	
	private SettingAdapter	adapter;
	
	private InterstitialAd interstitial;
	
	public ActivitySetting()
	{
		// Stays empty until initData replaces it with the built list.
		sections = new ArrayList();
	}
	
	@Override
	public final void initView()
	{
		setContentView(R.layout.main_setting);
		listView = (ListView) findViewById(R.id.list);
	}
	
	@Override
	public final void initData()
	{
		fragmentManager = getSupportFragmentManager();
		
		// Built before the adapter is attached, so the list's first layout already sees every
		// section.
		sections = StoreLinks.buildSettingItems(prefsHelper);
		
		adapter = new SettingAdapter(this);
		listView.setAdapter(adapter);
		// The adapter is also the click listener, so row clicks reach its onChildClick.
		listView.setOnItemClickListener(adapter);
		
		cmn.d.c(this);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
		// The banner and the interstitial share one ad unit id.
		adView = new AdView(this, AdSize.BANNER, StoreLinks.adUnitId);
		
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
		interstitial = new InterstitialAd(this, StoreLinks.adUnitId);
		interstitial.loadAd(new AdRequest());
		// Lets SettingAdListener set adShown when the ad loads and finish this activity when the
		// ad is dismissed.
		interstitial.setAdListener(new SettingAdListener(this));
	}
	
    @Override
    protected void onDestroy()
    {
		super.onDestroy();
		// adView is null only if initData never ran.
		if (adView != null)
		{
			adView.destroy();
		}
    }
	
	/**
	 * Reads the stored position for key, falling back to defaultValueId. It then either builds a
	 * new dialog bound to a SettingChoiceListener for key, or updates the selection of an existing
	 * one. Every caller in SettingAdapter passes null, so each click builds a fresh dialog. The
	 * dialog's toString serves as the fragment tag.
	 */
	public final void showChoiceDialog(ChoiceDialog dialog, int itemId, String key, int defaultValueId, int titleRes)
	{
		// defaultValueId acts as a position in the choice list, not a resource id; for example, 4
		// for setting_fps checks the fifth entry.
		int selected = prefsHelper.getInt(key, defaultValueId);
		if (dialog == null)
		{
			dialog = new ChoiceDialog(this, itemId, selected, titleRes, new SettingChoiceListener(this, key));
		} else
		{
			dialog.setSelected(selected);
		}
		showDialog(dialog, dialog.toString());
	}
	
	/**
	 * Works like showChoiceDialog but for a seek bar dialog. The dialog reads and writes key
	 * through prefsHelper itself, so it needs no listener, and an existing dialog re-reads its
	 * stored progress.
	 */
	public final void showResizeDialog(IconResizeDialog dialog, String key, int maxValue, int defaultValue, int titleRes)
	{
		if (dialog == null)
		{
			dialog = new IconResizeDialog(prefsHelper, titleRes, key, maxValue, defaultValue);
		}else{
			dialog.reloadProgress();        
		}
        showDialog(dialog, dialog.toString());
	}
	
	
	/**
	 * Flips both the stored boolean and the visible check box of a row. The item comes from the
	 * check box tag set in getItemView for kind 1 rows, and rows without a tag are ignored.
	 */
	public final void toggleCheckBox(View view, String key)
	{
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.mCheckBox);
		SettingItem item = (SettingItem) checkBox.getTag();
		if (item != null)
		{
			// The new value is the opposite of what the box currently shows, which keeps the item,
			// the view and the preference in step.
			if (checkBox.isChecked())
			{
				item.checked = false;
				checkBox.setChecked(false);
				prefsHelper.putBoolean(key, false);
			} else
			{
				item.checked = true;
				checkBox.setChecked(true);
				prefsHelper.putBoolean(key, true);
			}
			// Rebinds the rows so recycled views pick up item.checked.
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Ignores the request if this dialog is already visible, and drops it if the previous show was
	 * within 500 ms, so a double tap opens only one dialog.
	 */
	private void showDialog(DialogFragment dialog, String flag)
	{
		if (dialog.isVisible())
			return;
		long now = System.currentTimeMillis();
		// avoid repeat
		if (now - lastShowTime > 500)
		{
			// For example, with the last show at t and a tap at t+300 ms, the difference of 300 is
			// not over 500 and nothing opens; a tap at t+501 opens the dialog.
			dialog.show(fragmentManager, flag);
			lastShowTime = System.currentTimeMillis();
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Reacts only to the first back key event, not to auto-repeats.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			// The interstitial shows only after it has loaded; the activity finishes either way.
			if (adShown)
			{
				if (interstitial != null)
				{
					interstitial.show();
				}
			}
			
			cmn.d.a().a(this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
