/*
 * One marker drawn at a geo point; setMarker must run before draw, because draw uses both the
 * marker and its saved bounds.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;

import org.ixrilor.gps.view.GPSDrawView;

public class OverlayItem extends Overlay {
	protected GeoPoint mPoint;
	protected Rect mBound;
	protected Drawable mMarker;
	
	public OverlayItem(GeoPoint point) {
		mPoint = point;
	}
	
	@Override
	public void draw(Canvas canvas, GPSDrawView mapView) {
		Point p = new Point();
		Projection projection = mapView.getProjection();
		projection.toPixels(mPoint, p);
		
		// The saved bounds are offsets from the point, so bounds -8,-16,8,0 at pixel 200,300 give
		// 192,284,208,300. The bounds are restored afterwards because populate may share one
		// drawable among several items.
		mMarker.setBounds(p.x + mBound.left, p.y + mBound.top, p.x + mBound.right, p.y + mBound.bottom);
        mMarker.draw(canvas);
        mMarker.setBounds(mBound);        
	}

	public Drawable getMarker() {
		return mMarker;
	}

	public void setMarker(Drawable marker) {
		this.mMarker = marker;
		
		mBound = marker.copyBounds();
	}

	public GeoPoint getPoint() {
		return mPoint;
	}

	public void setPoint(GeoPoint point) {
		this.mPoint = point;
	}	
}
