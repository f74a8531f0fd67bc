/*
 * Picks a storage root under mounted external storage, or else the app's files directory, and
 * creates it with an images subfolder; also gives the screen width left after a dialog margin on
 * each side.
 */
package com.lin.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lin.iosgalax.R;

import java.io.File;

public final class StoragePaths {
	private static String imagesPath;
	private static String folderName = "snowLwp";
	private static String rootPath = Environment.getExternalStorageDirectory() + folderName;

	public static void initStorageDirs(Context context) {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			Log.e("lin","path=="+Environment.getExternalStorageDirectory().getAbsolutePath());
			rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ folderName;
		} else {
			rootPath = context.getFilesDir().getAbsolutePath() + File.separator
					+ folderName;
		}
		imagesPath = rootPath + "/images/";
		File rootDirFile = new File(rootPath);
		if (!rootDirFile.exists()) {
			// mkdir makes one level and its result is ignored; the root must exist before images,
			// which lies inside it.
			rootDirFile.mkdir();
		}
		File imagesDirFile = new File(imagesPath);
		if (!imagesDirFile.exists()) {
			imagesDirFile.mkdir();
		}
	}
  
	public static int getUsableWidth(Activity context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
		// e.g. 1080 px wide with a 24 px margin gives 1080 - 48 = 1032.
		return displayMetrics.widthPixels - (margin << 1);
	}
	
	
}
