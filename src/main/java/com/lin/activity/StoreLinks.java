/*
 * Builds the settings list data and opens store pages. buildSettingItems returns four SettingGroup
 * entries whose SettingItem children carry a numeric id and a title resource, with toggles seeded
 * from saved booleans that default to true. The three openers fire view intents and handle failure
 * with a toast, or in openPlayStoreLink only a printed stack trace.
 */
package com.lin.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lin.iosgalax.R;

import java.util.ArrayList;

public final class StoreLinks {
	public static String adUnitId = "YOUR_APP_ID";
	
	/**
	 * Children keep insertion order, which does not follow id order, e.g. the recommend group
	 * lists 30, 32, 31, 33.
	 */
	public static ArrayList buildSettingItems(final PrefsHelper prefsHelper) {
		SettingGroup folder;
		ArrayList<Object> arr = new ArrayList<Object>();
		
		// water
		folder = new SettingGroup(R.string.setting_water);
		folder.children.add(new SettingItem(1, R.string.setting_fps, 0));  
		folder.children.add(new SettingItem(2, R.string.setting_mode, 0)); 
		folder.children.add(new SettingItem(3, R.string.setting_sound, 0));  
		folder.children.add(new SettingItem(4, R.string.setting_score, 0));  
		folder.children.add(new SettingItem(5, R.string.setting_more, 0));
		arr.add(folder);
			
		// star
		folder = new SettingGroup(R.string.setting_star_use);
		// A boolean fourth argument carries the saved toggle; the recommend group passes a
		// drawable id there instead, which selects a different SettingItem constructor.
		folder.children.add(new SettingItem(20, R.string.setting_star_use, 0, 
				prefsHelper.getBoolean("setting_star_use", true) ));  
		folder.children.add(new SettingItem(21, R.string.setting_star_size, 0 ));     
		folder.children.add(new SettingItem(22, R.string.setting_star_mount, 0));
		folder.children.add(new SettingItem(23, R.string.setting_star_interval, 0 ));
		arr.add(folder);
		
		// particle
		folder = new SettingGroup(R.string.setting_title_particle);
		folder.children.add(new SettingItem(10, R.string.setting_particle, 0, 
				prefsHelper.getBoolean("setting_particle", true) ));  
		// The key is "setting_touch", not the resource's name, so any reader of this toggle must
		// use the same key.
		folder.children.add(new SettingItem(11, R.string.setting_particle_touch, 0, 
				prefsHelper.getBoolean("setting_touch", true) ));   
		folder.children.add(new SettingItem(12, R.string.setting_particle_rotate, 0,
				prefsHelper.getBoolean("setting_rotate", true))); 
		folder.children.add(new SettingItem(13, R.string.setting_particle_mount, 0));  
		folder.children.add(new SettingItem(14, R.string.setting_particle_size, 0));  
		folder.children.add(new SettingItem(15, R.string.setting_particle_speed, 0)); 
		arr.add(folder);
			
		// app recommend
		folder = new SettingGroup(R.string.setting_title_recommend);
		folder.children.add(new SettingItem(30, R.string.setting_app_weather,  0, R.drawable.app_windmill));
		folder.children.add(new SettingItem(32, R.string.setting_app_mushroom, 0, R.drawable.app_mushroom));
		folder.children.add(new SettingItem(31, R.string.setting_app_spa,      0, R.drawable.app_spa)); 
		folder.children.add(new SettingItem(33, R.string.setting_app_notelock, 0, R.drawable.app_note3)); 
		arr.add(folder);
		
		
		return arr;
	}
	
	public static void openPublisherPage(Context activity){ 
	    try{ 
	        Intent promptIntent = new Intent(Intent.ACTION_VIEW); 
	        // Limits the intent to the Play Store package; if no activity handles it,
	        // startActivity throws and the catch shows the toast.
	        promptIntent.setPackage("com.android.vending"); 
	        promptIntent.setData(Uri.parse("market://search?q=pub:examplepublisher")); 
	        // NEW_TASK lets this start from a Context that is not an Activity.
	        promptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	        activity.startActivity(promptIntent); 
	    } catch(Exception e){ 
	    	 Toast.makeText(activity, R.string.msg_pub_socre,Toast.LENGTH_SHORT).show(); 
	    } 
	}
	
	public static void openAppPage(Context activity){ 
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		try { 
		    myIntent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
		    // Checking for a handler first turns a missing store into a toast rather than an
		    // exception.
		    if (activity.getPackageManager().resolveActivity(myIntent, 0) != null) { 
		         activity.startActivity(myIntent); 
		    } else  {
		    	Toast.makeText(activity, activity.getString(R.string.msg_pub_socre), Toast.LENGTH_SHORT).show(); 
		    }
		} catch (Exception e) { 
			Toast.makeText(activity, activity.getString(R.string.msg_pub_socre), Toast.LENGTH_SHORT).show(); 
		}
	}
	
	
	/**
	 * 打开指定包名的google市场页面
	 * @param packagename
	 * @param context
	 */
	public static void openPlayStoreLink(String packagename, Context context) {
			try {
				// An https link with no package set, so any app handling the URL, such as a
				// browser, may open it.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packagename));  
				context.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
}
