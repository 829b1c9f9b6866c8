/*
 * Holds the state shared by map shape overlays: a start and end geo point, a reusable path, and
 * three paints configured by brush type. Subclasses rebuild the path in draw and stroke it with
 * these paints. Points come in through setStartPoint and setEndPoint. Styling comes in through
 * setColor and setProperties, which share the stored alpha.
 */
package org.ixrilor.gps.map;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Overlay;

/**
 * 
 * Base Paint Overlay
 *
 */
public abstract class PaintOverLay extends Overlay {

	public static final int BRUSH_NORMAL = 0;
	public static final int BRUSH_EMBOSS = 1;
	public static final int BRUSH_BLUR = 2;
	public static final int BRUSH_NEON = 3;
	public static final int BRUSH_FOOT = 4;
	public static final int BRUSH_SHOE = 5;
	public static final int BRUSH_DOG = 6;
	public static final int BRUSH_SHAPE = 7;
	
	
	protected Paint mPaint = new Paint();
	protected Paint mPaintNeon1, mPaintNeon2;
	protected Path mPath = new Path();
	protected GeoPoint mSPoint, mEPoint;
	protected int mType;
	private MaskFilter mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 8, 2f);
    private MaskFilter mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    private int mAlpha = 255;
	
    public PaintOverLay() {
		super();
		setUp();
	}

	
	private void setUp(){
		// Basic Paint
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStyle(Paint.Style.STROKE);
		
		
		// Neon Paint
		mPaintNeon1 = new Paint();
		mPaintNeon1.setAntiAlias(true);
		mPaintNeon1.setDither(true);
		mPaintNeon1.setStrokeJoin(Paint.Join.ROUND);
		mPaintNeon1.setStrokeCap(Paint.Cap.ROUND);
		mPaintNeon1.setStyle(Paint.Style.STROKE);
		
		mPaintNeon2 = new Paint();
		mPaintNeon2.setAntiAlias(true);
		mPaintNeon2.setDither(true);
		mPaintNeon2.setStrokeJoin(Paint.Join.ROUND);
		mPaintNeon2.setStrokeCap(Paint.Cap.ROUND);
		mPaintNeon2.setStyle(Paint.Style.STROKE);
		mPaintNeon2.setColor(Color.WHITE);
	}
	
	public void setStartPoint(GeoPoint p) {
		this.mSPoint = p;
	}
	
	/**
	 * If no start point was set, the first point received becomes the start. After that, each call
	 * moves only the end.
	 */
	public void setEndPoint(GeoPoint p) {
		if(mSPoint==null)
			mSPoint = p;
		else
			this.mEPoint = p;
	}
	
	/**
	 * Setting a color replaces the alpha with the color's own, so the stored opacity is applied
	 * again. The second neon paint stays white.
	 */
	public void setColor(int c) {
		mPaint.setColor(c);
		mPaint.setAlpha(mAlpha);
		mPaintNeon1.setColor(c);
		mPaintNeon1.setAlpha(mAlpha);
	}
	
	public void setProperties(boolean fill, int size, int opacity, int type) {
		mPaint.setStrokeWidth(size);			// set the paint thickness
		// Opacity is a percentage. For example, 50 gives 50*255/100 = 127.5, which rounds to 128.
		mAlpha = Math.round(opacity*255/100f);
		mPaint.setAlpha(mAlpha);				// set the paint opacity
		mType = type;
		switch (type) {
		case BRUSH_NORMAL:
			mPaint.setMaskFilter(null);
			break;
		case BRUSH_EMBOSS:
			mPaint.setMaskFilter(mEmboss);
			break;
		case BRUSH_BLUR:
			// Thin strokes blur by their own width, so a width of 3 gives a radius-3 blur. Widths
			// of 5 or more use the shared radius-5 filter.
			if(mPaint.getStrokeWidth() < 5)
				mPaint.setMaskFilter(new BlurMaskFilter(mPaint.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL));
			else
				mPaint.setMaskFilter(mBlur);
			break;
		case BRUSH_NEON:
			mPaint.setMaskFilter(null);
			// For size 10, w is 3, giving an 18-wide blurred outer glow and a 3-wide white core.
			float w = size/5f + 1;
			mPaintNeon1.setStrokeWidth(15 + w);
			mPaintNeon2.setStrokeWidth(w);
			mPaintNeon1.setAlpha(mAlpha);
			mPaintNeon1.setMaskFilter(mBlur);
			break;
		}
	}
	
	public boolean isEmpty() {
		// Counts as empty when either point is missing or both are equal, so nothing visible spans
		// them.
		return mSPoint==null || mEPoint==null || mSPoint.equals(mEPoint);
	}


}
