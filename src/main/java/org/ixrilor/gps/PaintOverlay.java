/*
 * Holds shared state for shapes drawn between two geo points: a main paint, two neon paints and a
 * reusable path. Callers set the points, the color and the properties, and subclasses read
 * mSPoint, mEPoint, mType and the paints in draw. setProperties fixes the brush, and setColor
 * reuses the alpha that setProperties stored.
 */
package org.ixrilor.gps;

import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

import com.google.android.maps.GeoPoint;

public abstract class PaintOverlay extends Overlay {

    public static final int BRUSH_NORMAL = 0;
    public static final int BRUSH_EMBOSS = 1;
    public static final int BRUSH_BLUR = 2;
    public static final int BRUSH_NEON = 3;
    public static final int BRUSH_FOOT = 4;
    public static final int BRUSH_SHOE = 5;
    public static final int BRUSH_DOG = 6;
    public static final int BRUSH_SHAPE = 7;
    protected Paint mPaint = new Paint();
    protected Path mPath = new Path();
    private MaskFilter mEmboss;
    private MaskFilter mBlur;
    protected Paint mPaintNeon1;
    protected Paint mPaintNeon2;
    protected GeoPoint mSPoint;
    protected GeoPoint mEPoint;
    /**
     * Alpha on the 0 to 255 scale, kept so that setColor can reapply it, since setting a color
     * also replaces the paint's alpha.
     */
    private int mAlpha;
    protected int mType;

    public PaintOverlay() {
        mPath.setFillType(Path.FillType.WINDING);

        mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 8, 2);
        mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

        mPaintNeon1 = new Paint();
        mPaintNeon2 = new Paint();

        mAlpha = 255;
        setUp();
    }

    private void setUp() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintNeon1.setAntiAlias(true);
        mPaintNeon1.setDither(true);
        mPaintNeon1.setStrokeJoin(Paint.Join.ROUND);
        mPaintNeon1.setStrokeCap(Paint.Cap.ROUND);
        mPaintNeon1.setStyle(Paint.Style.STROKE);

        mPaintNeon2.setAntiAlias(true);
        mPaintNeon2.setDither(true);
        mPaintNeon2.setStrokeJoin(Paint.Join.ROUND);
        mPaintNeon2.setStrokeCap(Paint.Cap.ROUND);
        mPaintNeon2.setStyle(Paint.Style.STROKE);
        // The second neon paint is an opaque white core drawn over the first.
        mPaintNeon2.setColor(0xFFFFFFFF);
    }

    public void setStartPoint(GeoPoint s) {
        this.mSPoint = s;
    }

    public void setEndPoint(GeoPoint e) {
        // When there is no start yet, the first end point becomes the start, so a shape needs two
        // calls before it has both points.
        if (mSPoint == null) {
            mSPoint = e;
        } else {
            this.mEPoint = e;
        }
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        mPaint.setAlpha(mAlpha);

        mPaintNeon1.setColor(color);
        mPaintNeon1.setAlpha(mAlpha);
    }

    public boolean isEmpty() {
        // A shape with a missing point, or with two equal points, counts as empty.
        if (mSPoint == null || mEPoint == null) {
            return true;
        } else if (mSPoint.equals(mEPoint)) {
            return true;
        } else {
            return false;
        }
    }

    public void setProperties(boolean filled, int size, int alpha, int type) {
        mPaint.setStrokeWidth(size);
        // alpha is a percentage: 50 gives round(127.5) = 128, and 100 gives 255.
        mAlpha = Math.round((255 * alpha) / 100f);
        mPaint.setAlpha(mAlpha);

        mType = type;

        switch (type) {
            case BRUSH_NORMAL:
                mPaint.setMaskFilter(null);
                break;
            case BRUSH_EMBOSS:
                mPaint.setMaskFilter(mEmboss);
                break;
            case BRUSH_BLUR:
                // Thin strokes blur by their own width, so width 3 gives radius 3; widths of 5 and
                // up share the fixed filter with radius 5.
                if (mPaint.getStrokeWidth() < 5) {
                    mPaint.setMaskFilter(new BlurMaskFilter(mPaint.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL));
                } else {
                    mPaint.setMaskFilter(mBlur);
                }
                break;
            case BRUSH_NEON:
                mPaint.setMaskFilter(null);

                // Size 10 gives w = 3, which makes a glow 18 wide under a white core 3 wide.
                float w = 1 + (size / 5f);
                mPaintNeon1.setStrokeWidth(15 + w);

                mPaintNeon2.setStrokeWidth(w);

                mPaintNeon1.setAlpha(mAlpha);
                mPaintNeon1.setMaskFilter(mBlur);
                break;
            // Other brush types keep whatever mask filter the paint already had.
            default:
                break;
        }
    }
}
