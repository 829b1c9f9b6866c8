/*
 * Stand-in for the ad SDK (com.google.ads), which can't be had here: a plain grey view of the
 * banner's size that shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize mSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mSize = adSize;
		setBackgroundColor(0xFFBDBDBD);
	}

	/**
	 * No ad server is asked: the banner stays blank.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mSize.width * density), Math.round(mSize.height * density));
	}
}
