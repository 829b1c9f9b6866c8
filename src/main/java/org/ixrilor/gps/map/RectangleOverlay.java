/*
 * Draws a rectangle on the map between the two geographic points held by the parent overlay. Each
 * frame it projects them to pixels and orders the corners, so either drag direction gives the same
 * rectangle; setProperties decides whether draw fills it or outlines it.
 */
package org.ixrilor.gps.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Projection;

public class RectangleOverlay extends PaintOverLay
{
    private boolean isFilled;
    
	@Override
    public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) 
	{
    	// The shadow pass and unfinished rectangles draw nothing here, but the parent draw still
    	// runs.
    	if( !shadow && mSPoint!=null && mEPoint!=null ) {    	
			Point sPoint = new Point();
			Point ePoint = new Point();
	    	Projection proj = mapView.getProjection();
	    	
	    	proj.toPixels(mSPoint, sPoint);
	    	proj.toPixels(mEPoint, ePoint);
	    	float top, bottom, left, right;
	    	
	    	// top takes the larger y, so start y 40 and end y 10 give top 40 and bottom 10.
	    	top = Math.max(sPoint.y, ePoint.y);
	    	bottom = Math.min(sPoint.y, ePoint.y);
	    	left = Math.min(sPoint.x, ePoint.x);
	    	right = Math.max(sPoint.x, ePoint.x);
	    	
	    	if( isFilled ) {
	    		// Filled rectangles grow one pixel on every side.
	    		top+=1; bottom-=1; left-=1; right+=1;
	    		mPath.reset();
	    		mPath.addRect(left, top, right, bottom, Path.Direction.CCW);
	    		canvas.drawPath(mPath, mPaint);
	    	} else {
	        	mPath.reset();
	        	mPath.addRect(left, top, right, bottom, Path.Direction.CW);

	        	// type 3: neon brush, drawn in two passes
	        	if( mType==BRUSH_NEON ) {
		        	// Neon draws the same path twice, layering the two paints.
		        	canvas.drawPath(mPath, mPaintNeon1);
		        	canvas.drawPath(mPath, mPaintNeon2);
		        	
	        	}else 
		        	canvas.drawPath(mPath, mPaint);
	        } 
	    }
		return super.draw(canvas, mapView, shadow, when);
	}

	@Override
	public void setProperties(boolean isFill, int size, int opacity, int type) {
		super.setProperties(isFill, size, opacity, type);
		// This runs after the parent call, so mPaint is left with this style.
		if( isFill ) {
			isFilled = true;
			mPaint.setStyle(Paint.Style.FILL);
		}
		else {
			isFilled = false;
			mPaint.setStyle(Paint.Style.STROKE);
		}
	}
}
