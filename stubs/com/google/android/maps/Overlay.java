/*
 * Stand-in for Google's maps add-on (com.google.android.maps), which can't be had here: a layer
 * that MapView draws twice a frame, first as its shadow, then itself.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/**
	 * Returns true to have the map drawn again at once.
	 */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}
}
