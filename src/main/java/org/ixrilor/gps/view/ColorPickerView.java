package org.ixrilor.gps.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour field: hue runs from left to right; from the top to the middle the saturation rises
 * from white to the full hue, and from the middle down the value falls to black. A touch picks
 * the colour drawn under the finger. A frame around the field shows the picked colour.
 */
public class ColorPickerView extends View {

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	private static final int FRAME = 4;

	private Paint mPaint = new Paint();
	private Bitmap mField;
	private int mColor;
	private OnColorChangedListener mListener;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(FRAME);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	public int getColor() {
		return mColor;
	}

	/**
	 * Shows color as the picked one, and tells the listener when callback is true.
	 */
	public void setColor(int color, boolean callback) {
		mColor = color;
		invalidate();
		if (callback && mListener != null) {
			mListener.onColorChanged(color);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int fw = w - 2 * FRAME;
		int fh = h - 2 * FRAME;
		if (fw <= 0 || fh <= 0) {
			mField = null;
			return;
		}
		int[] pixels = new int[fw * fh];
		float[] hsv = new float[3];
		for (int y = 0; y < fh; y++) {
			float t = 2f * y / fh;
			hsv[1] = Math.min(t, 1f);
			hsv[2] = Math.min(2f - t, 1f);
			for (int x = 0; x < fw; x++) {
				hsv[0] = 360f * x / fw;
				pixels[y * fw + x] = Color.HSVToColor(hsv);
			}
		}
		mField = Bitmap.createBitmap(pixels, fw, fh, Bitmap.Config.ARGB_8888);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(mColor);
		canvas.drawRect(FRAME / 2f, FRAME / 2f, getWidth() - FRAME / 2f, getHeight() - FRAME / 2f, mPaint);
		if (mField != null) {
			canvas.drawBitmap(mField, FRAME, FRAME, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mField != null) {
			int x = Math.max(0, Math.min(mField.getWidth() - 1, (int) event.getX() - FRAME));
			int y = Math.max(0, Math.min(mField.getHeight() - 1, (int) event.getY() - FRAME));
			setColor(mField.getPixel(x, y), true);
		}
		return true;
	}
}
