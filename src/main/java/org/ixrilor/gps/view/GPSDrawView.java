package org.ixrilor.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.ixrilor.gps.Overlay;
import org.ixrilor.gps.Projection;

/**
 * Plain canvas for the org.ixrilor.gps overlays, drawn in list order. Its projection places
 * GeoPoints around a centre, north up, at MICRODEGREES_PER_PIXEL.
 */
public class GPSDrawView extends View {
	private static final int MICRODEGREES_PER_PIXEL = 10;

	private List<Overlay> mOverlays = new ArrayList<Overlay>();
	private GeoPoint mCenter = new GeoPoint(0, 0);

	/**
	 * toPixels rounds to the nearest pixel; fromPixels gives the point that toPixels takes back to
	 * the same pixel.
	 */
	private final Projection mProjection = new Projection() {
		public Point toPixels(GeoPoint from, Point to) {
			to.x = getWidth() / 2
					+ (int) Math.round((from.getLongitudeE6() - mCenter.getLongitudeE6()) / (double) MICRODEGREES_PER_PIXEL);
			to.y = getHeight() / 2
					- (int) Math.round((from.getLatitudeE6() - mCenter.getLatitudeE6()) / (double) MICRODEGREES_PER_PIXEL);
			return to;
		}

		public GeoPoint fromPixels(int x, int y) {
			return new GeoPoint(mCenter.getLatitudeE6() - (y - getHeight() / 2) * MICRODEGREES_PER_PIXEL,
					mCenter.getLongitudeE6() + (x - getWidth() / 2) * MICRODEGREES_PER_PIXEL);
		}
	};

	public GPSDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	public Projection getProjection() {
		return mProjection;
	}

	/**
	 * The point shown at the middle of the view.
	 */
	public void setCenter(GeoPoint center) {
		mCenter = center;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : mOverlays) {
			overlay.draw(canvas, this);
		}
	}
}
