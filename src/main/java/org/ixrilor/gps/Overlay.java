/*
 * Common base that gives every overlay a single draw call onto a canvas.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;

import org.ixrilor.gps.view.GPSDrawView;

public abstract class Overlay {
	public abstract void draw(Canvas canvas, GPSDrawView mapView);
}
