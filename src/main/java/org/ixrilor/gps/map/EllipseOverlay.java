/*
 * Draws an ellipse on the map that fits inside the pixel rectangle spanned by two geographic
 * points, mSPoint and mEPoint, which come from the parent overlay. The points are converted with
 * the map's current projection on every non-shadow pass, so the shape follows panning and zooming.
 * setProperties chooses between fill and stroke style. In stroke mode the neon brush type draws
 * the same path twice, once with each neon paint.
 */
package org.ixrilor.gps.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.google.android.maps.MapView;
import com.google.android.maps.Projection;

public class EllipseOverlay extends PaintOverLay {
	
	/**
	 * Set only by setProperties; it decides whether draw builds the padded filled oval or the
	 * outlined one.
	 */
	private boolean isFilled;

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		if (!shadow) {
			// Nothing is drawn until both corner points exist, but the parent's draw still runs
			// below.
			if (mSPoint != null && mEPoint != null) {
				Point p1 = new Point();
				Point p2 = new Point();
				Projection proj = mapView.getProjection();
				proj.toPixels(mSPoint, p1);
				proj.toPixels(mEPoint, p2);
				
				// Ordering the corners lets the drag go in any direction: screen points (120,40)
				// and (60,90) give x1=60, x2=120, y1=90, y2=40.
				float y1 = Math.max(p1.y, p2.y);
		        float y2 = Math.min(p1.y, p2.y);
		        float x1 = Math.min(p1.x, p2.x);
		        float x2 = Math.max(p1.x, p2.x);
		        
		        if (isFilled) {
		        	//Widen the bounds by one pixel on each side
	        		y1 = y1 + 1;
	        		y2 = y2 - 1;
	        		x1 = x1 - 1;
	        		x2 = x2 + 1;
	        		mPath.reset();
	        		mPath.addOval(new RectF(x1, y1, x2, y2), Path.Direction.CCW);
	        		canvas.drawPath(mPath, mPaint);
		        } else {
		        	mPath.reset();
			        mPath.addOval(new RectF(x1, y1, x2, y2), Path.Direction.CW);
			        // Neon strokes layer two paints over one path; other stroke types use the
			        // single main paint.
			        if (mType == BRUSH_NEON) {
			        	canvas.drawPath(mPath, this.mPaintNeon1);
			        	canvas.drawPath(mPath, this.mPaintNeon2);
			        } else {
			        	canvas.drawPath(mPath, mPaint);
			        } 
		        }
	        }		
		}
		
		return super.draw(canvas, mapView, shadow, when);
	}
	
	@Override
	public void setProperties(boolean fill, int size, int opacity, int type) {
		super.setProperties(fill, size, opacity, type);
		if (fill) {
			isFilled = true;
			mPaint.setStyle(Paint.Style.FILL);
		} else {
			isFilled = false;
			mPaint.setStyle(Paint.Style.STROKE);
		}
	}
}
