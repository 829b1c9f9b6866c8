/*
 * Draws a straight segment between the stored start and end geo points, projecting both to screen
 * pixels on every draw and stroking the path with the neon paint pair or the single paint; the
 * shadow pass draws nothing.
 */
package org.ixrilor.gps.map;

import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Projection;

/**
 * 
 * Paint a line between start point and end point.
 * 
 *
 */
public class LineOverlay extends PaintOverLay {

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {

		if(!shadow && mSPoint!=null && mEPoint!=null) {
			Point sPoint = new Point();
			Point ePoint = new Point();

			Projection proj = mapView.getProjection();
			proj.toPixels(mSPoint, sPoint);
			proj.toPixels(mEPoint, ePoint);
			// The path is cleared first so it holds only this frame's segment at current pixel
			// positions.
			mPath.reset();
			mPath.moveTo(sPoint.x, sPoint.y);
			mPath.lineTo(ePoint.x, ePoint.y);

			if(mType==BRUSH_NEON) {		// neon brush
				canvas.drawPath(mPath, mPaintNeon1);
				canvas.drawPath(mPath, mPaintNeon2);
			} else {					// normal brush
				canvas.drawPath(mPath, mPaint);
			}
		}

		return super.draw(canvas, mapView, shadow, when);
	}
}
