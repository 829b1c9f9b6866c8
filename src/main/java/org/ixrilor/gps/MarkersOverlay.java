/*
 * Keeps a growing list of markers, adding one geo point at a time and redrawing the view after
 * each addition. A new point is kept only if it lies far enough in pixels from the last kept
 * point. isEmpty reports whether any point has been kept yet.
 */
package org.ixrilor.gps;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;

import org.ixrilor.gps.view.GPSDrawView;

public class MarkersOverlay extends ItemizedOverlay<OverlayItem> {
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private GPSDrawView mDrawView;
	private GeoPoint mPoint;
	private int mSize;

	public MarkersOverlay(Drawable defaultMarker, GPSDrawView drawview, int size) {
		super(defaultMarker);
		this.mDrawView = drawview;
		this.mSize = size;
	}

	public boolean isEmpty() {
		if (mPoint == null) {
			return true;
		} else {
			return false;
		}
	}

	public void addOverlayAt(GeoPoint p) {
		if (p != null) {
			if (mPoint == null) {
				mPoint = p;
				OverlayItem overlay = new OverlayItem(p);
				mOverlays.add(overlay);

				populate();
				mDrawView.invalidate();

			} else {

				Point from = new Point();
				Point to = new Point();

				Projection map = mDrawView.getProjection();
				map.toPixels(p, to);
				map.toPixels(mPoint, from);

				int fx = Math.abs(from.x - to.x);
				int fy = Math.abs(from.y - to.y);

				// A new point needs a gap of at least twice mSize pixels on either axis; with
				// mSize 10, a move of 15 by 18 pixels is dropped.
				if (fx >= mSize * 2 || fy >= mSize * 2) {
					mPoint = p;
					OverlayItem overlay = new OverlayItem(p);
					mOverlays.add(overlay);

					populate();
					mDrawView.invalidate();
				}
			}
		}
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}
}
