/*
 * Draws an ellipse inscribed in the pixel box spanned by the start and end geo points held by
 * PaintOverlay, projecting both points through the view's projection on each draw. setProperties
 * picks fill or stroke. draw then either fills the oval once or strokes it, using the two neon
 * paints when the brush is neon.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import org.ixrilor.gps.view.GPSDrawView;

public class EllipseOverlay extends PaintOverlay {

	private boolean isFilled;

	@Override
	public void draw(Canvas canvas, GPSDrawView drawView) {
		if (mSPoint != null && mEPoint != null) {
			Point spoint = new Point();
			Point epoint = new Point();

			Projection map = drawView.getProjection();
			map.toPixels(mSPoint, spoint);
			map.toPixels(mEPoint, epoint);

			float top = Math.max(spoint.y, epoint.y);
			float bottom = Math.min(spoint.y, epoint.y);
			float left = Math.min(spoint.x, epoint.x);
			float right = Math.max(spoint.x, epoint.x);

			// A filled oval grows by one pixel on every side; for example, x values 10 and 50 give
			// left 9 and right 51.
			if (isFilled) {
				top += 1;
				bottom -= 1;
				left -= 1;
				right += 1;
				mPath.reset();
				mPath.addOval(new RectF(left, top, right, bottom), Path.Direction.CCW);
				canvas.drawPath(mPath, mPaint);
			} else {
				mPath.reset();
				mPath.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
				if (mType == BRUSH_NEON) {
					canvas.drawPath(mPath, mPaintNeon1);
					canvas.drawPath(mPath, mPaintNeon2);
				} else {
					canvas.drawPath(mPath, mPaint);
				}
			}
		}
	}

	@Override
	public void setProperties(boolean filled, int size, int alpha, int type) {
		super.setProperties(filled, size, alpha, type);

		if (filled) {
			isFilled = true;
			mPaint.setStyle(Paint.Style.FILL);
		} else {
			isFilled = false;
			mPaint.setStyle(Paint.Style.STROKE);
		}

	}

}
