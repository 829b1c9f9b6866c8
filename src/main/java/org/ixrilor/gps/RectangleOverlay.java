/*
 * Draws a rectangle spanned by two stored map points, either outlined or filled. setProperties
 * sets the fill flag and paint style, and draw reads them. Each draw call converts both points to
 * pixels again and rebuilds the shared path from scratch.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import org.ixrilor.gps.view.GPSDrawView;

public class RectangleOverlay extends PaintOverlay {
	private boolean isFilled;

	@Override
	public void draw(Canvas canvas, GPSDrawView drawView) {
		// Nothing is drawn until both corners are set.
		if(mSPoint != null && mEPoint != null) {
			Point startPoint = new Point();
			Point endPoint = new Point();
			
			Projection projection = drawView.getProjection();
			projection.toPixels(mSPoint, startPoint);
			projection.toPixels(mEPoint, endPoint);
			// Min and max let the corners come in any order; start (50,10) and end (20,40) give
			// left 20, right 50, and a y span of 10 to 40.
			float top = Math.max(startPoint.y, endPoint.y);
			float bottom = Math.min(startPoint.y, endPoint.y);
			float left = Math.min(startPoint.x, endPoint.x);
			float right = Math.max(startPoint.x, endPoint.x);
			// A filled shape is pushed one pixel out on each side.
			if(isFilled) {
				top += 1.0f;
				bottom -= 1.0f;
				left -= 1.0f;
				right += 1.0f;
				mPath.reset();
				mPath.addRect(left, top, right, bottom, Path.Direction.CCW);
				canvas.drawPath(mPath, mPaint);
			}
			else {
				mPath.reset();
				mPath.addRect(left, top, right, bottom, Path.Direction.CW);
				// type 3 is the neon brush, drawn in two passes
				if(mType == BRUSH_NEON) {
					canvas.drawPath(mPath, mPaintNeon1);
					canvas.drawPath(mPath, mPaintNeon2);					
				}
				else {
					canvas.drawPath(mPath, mPaint);
				}
				
			}			
	    }
	}
	
	/**
	 * Keeps isFilled matched to the paint style so that draw takes the right branch.
	 */
	@Override
	public void setProperties(boolean fill, int size, int opacity,
			int type) {
		super.setProperties(fill, size, opacity, type);
		if (fill) {
			isFilled = true;
			mPaint.setStyle(Paint.Style.FILL);
		}
		else {
			isFilled = false;
			mPaint.setStyle(Paint.Style.STROKE);
		}
	}

}
