/*
 * Stand-in for Google's maps add-on (com.google.android.maps), which can't be had here: turns map
 * points into the MapView's pixels.
 */
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	/**
	 * Writes the pixel of in into out and returns out.
	 */
	Point toPixels(GeoPoint in, Point out);
}
