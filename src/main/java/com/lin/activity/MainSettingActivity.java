/*
 * Acts as the start screen: it prepares the storage directories, adds a banner ad and routes four
 * buttons. One button opens ActivitySetting, one opens the live wallpaper picker, one searches the
 * store for the publisher, and one opens this app's store page. The rating prompt on back comes
 * from BaseScoreActivity.
 */
package com.lin.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.lin.iosgalax.R;
import com.lin.water.LiveWallpaper;

public class MainSettingActivity extends BaseScoreActivity implements View.OnClickListener
{
	private	AdView	adView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StoragePaths.initStorageDirs(this);
		setContentView(R.layout.main);
		
		findViewById(R.id.settingWallpaper).setOnClickListener(this);
		findViewById(R.id.scoreBtn).setOnClickListener(this);
		findViewById(R.id.moreBtn).setOnClickListener(this);
		findViewById(R.id.settingChooze).setOnClickListener(this);
		
		LinearLayout layout=(LinearLayout) findViewById(R.id.mainLayout);
		// The banner is added to mainLayout at runtime rather than declared in the layout.
		adView = new AdView(this, AdSize.BANNER, StoreLinks.adUnitId);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}
	
	@Override
	protected void onDestroy()
	{
		// Destroys the banner before the superclass teardown.
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.settingWallpaper:
			startActivity(new Intent(this, ActivitySetting.class));
			break;
		case R.id.settingChooze:
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// On API 16 and above the intent goes straight to this app's LiveWallpaper preview.
			// Older versions get the general chooser, where the user has to pick the wallpaper.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), LiveWallpaper.class.getName()));
			} else
			{
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			}
			
			startActivity(intent);
			break;
		
		case R.id.moreBtn:
			// Any exception from startActivity ends in a toast.
			try
			{
				Intent intent1 = new Intent(Intent.ACTION_VIEW);
				// Limits resolution to the store app's package; if that package cannot handle the
				// intent, startActivity throws and the catch shows the toast.
				intent1.setPackage("com.android.vending");
				intent1.setData(Uri.parse("market://search?q=pub:samplestudio"));
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent1);
			} catch (Exception e)
			{
				Toast.makeText(this, R.string.msg_pub_socre,
						Toast.LENGTH_SHORT).show();
			}
			break;
		// Unlike moreBtn, this branch checks resolveActivity first, so a missing store shows the
		// toast without an exception; the catch covers any other failure.
		case R.id.scoreBtn:
			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			try
			{
				intent2.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				// Start the store only if something can handle the intent
				if (getPackageManager().resolveActivity(intent2, 0) != null)
				{
					startActivity(intent2);
				} else
				{
					Toast.makeText(this, getString(R.string.msg_pub_socre),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e)
			{
				Toast.makeText(this, getString(R.string.msg_pub_socre),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
