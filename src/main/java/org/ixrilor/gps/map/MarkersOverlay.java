package org.ixrilor.gps.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.ArrayList;

/**
 * One marker run on the map: the marker drawn at each point added.
 */
public class MarkersOverlay extends Overlay {
	private ArrayList<GeoPoint> mPoints = new ArrayList<GeoPoint>();
	private Drawable mMarker;
	private MapView mMapView;
	private GeoPoint mPoint;
	private int mSize;

	public MarkersOverlay(Drawable marker, MapView mapView, int size) {
		super();
		this.mMarker = marker;
		this.mMapView = mapView;
		this.mSize = size;
	}

	public boolean isEmpty() {
		return mPoint == null;
	}

	/**
	 * Null is ignored. The first point is always added.
	 */
	public void addOverlayAt(GeoPoint p) {
		if (p != null) {
			if (mPoint != null) {
				Point from = new Point();
				Point to = new Point();

				Projection map = mMapView.getProjection();
				map.toPixels(p, to);
				map.toPixels(mPoint, from);

				// A new marker is added only if it is at least 2 * mSize pixels from the last
				// added marker on either axis.
				if (Math.abs(from.x - to.x) < mSize * 2 && Math.abs(from.y - to.y) < mSize * 2) {
					return;
				}
			}
			mPoint = p;
			mPoints.add(p);
			mMapView.invalidate();
		}
	}

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		if (!shadow) {
			// The bounds are set around 0,0 and are moved to each point, then restored.
			Rect bound = mMarker.copyBounds();
			Point p = new Point();
			Projection proj = mapView.getProjection();
			for (GeoPoint g : mPoints) {
				proj.toPixels(g, p);
				mMarker.setBounds(p.x + bound.left, p.y + bound.top, p.x + bound.right, p.y + bound.bottom);
				mMarker.draw(canvas);
			}
			mMarker.setBounds(bound);
		}
		return super.draw(canvas, mapView, shadow, when);
	}
}
