/*
 * Stand-in for Google's maps add-on (com.google.android.maps), a map renderer fed by Google's
 * servers, which can't be had here. It draws no map: a plain ground, of another colour in
 * satellite mode, under its overlays, which it places by a Web-Mercator projection of its centre
 * and zoom (256 * 2^zoom pixels around the world, the centre at the view's middle).
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private static final int MAP_GROUND = 0xFFEDE8DC;
	private static final int SATELLITE_GROUND = 0xFF3B4A35;

	private final List<Overlay> mOverlays = new ArrayList<Overlay>();
	private final MapController mController = new MapController(this);
	private GeoPoint mCenter = new GeoPoint(0, 0);
	private int mZoom = 1;
	private boolean mSatellite;

	private final Projection mProjection = new Projection() {
		public Point toPixels(GeoPoint in, Point out) {
			double size = 256 * Math.pow(2, mZoom);
			out.x = (int) Math.round((worldX(in) - worldX(mCenter)) * size) + getWidth() / 2;
			out.y = (int) Math.round((worldY(in) - worldY(mCenter)) * size) + getHeight() / 2;
			return out;
		}
	};

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * x on a world one unit wide, from 0 at 180 degrees west.
	 */
	private static double worldX(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	/**
	 * y on the Web-Mercator square one unit high, from 0 at the top.
	 */
	private static double worldY(GeoPoint p) {
		double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
		return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	public Projection getProjection() {
		return mProjection;
	}

	public MapController getController() {
		return mController;
	}

	public GeoPoint getMapCenter() {
		return mCenter;
	}

	public int getZoomLevel() {
		return mZoom;
	}

	public boolean isSatellite() {
		return mSatellite;
	}

	public void setSatellite(boolean on) {
		mSatellite = on;
		invalidate();
	}

	/**
	 * The stand-in shows no zoom controls.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	void setCenter(GeoPoint center) {
		mCenter = center;
		invalidate();
	}

	void setZoom(int zoom) {
		mZoom = zoom;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(mSatellite ? SATELLITE_GROUND : MAP_GROUND);
		long when = SystemClock.uptimeMillis();
		boolean again = false;
		for (Overlay overlay : mOverlays) {
			again |= overlay.draw(canvas, this, true, when);
			again |= overlay.draw(canvas, this, false, when);
		}
		// An overlay that returns true is drawn again in the next frame.
		if (again) {
			invalidate();
		}
	}
}
