// Stand-in for the ad SDK's banner view: an empty slot of the banner's size. It serves no real ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * The ad unit ID is ignored here, while the ad SDK's banner uses it to request ads for that
	 * unit.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	/** Takes the banner's size, where the parent leaves room for it. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/** Loads an ad for the request: none is served. */
	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner: the stand-in holds nothing to release. */
	public void destroy() {
	}
}
