/*
 * Draws a straight segment between the start and end geo points, projecting them to pixels on each
 * draw and reusing the inherited path.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.Point;

import org.ixrilor.gps.view.GPSDrawView;

public class LineOverlay extends PaintOverlay {

    @Override
	public void draw(Canvas canvas, GPSDrawView drawView) {
		if (mSPoint != null && mEPoint != null) {
			Point spoint = new Point();
			Point epoint = new Point();

			Projection map = drawView.getProjection();
			map.toPixels(mSPoint, spoint);
			map.toPixels(mEPoint, epoint);
			
			mPath.reset();
			mPath.moveTo(spoint.x, spoint.y);
			mPath.lineTo(epoint.x, epoint.y);
			// The neon brush draws the wide blurred colour stroke first, then the thin white core
			// over it.
			if (mType == BRUSH_NEON) {
				canvas.drawPath(mPath, mPaintNeon1);
				canvas.drawPath(mPath, mPaintNeon2);
			} else {
				canvas.drawPath(mPath, mPaint);
			}
		}
	}
	
    
}
