/*
 * Draws the twelve preset colours as equal-width strips from left to right, each the full view
 * height. When a touch is lifted, its x position is mapped to a strip and that strip's colour is
 * passed to the listener.
 */
package org.ixrilor.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One row of preset swatches. A touch on a swatch selects its colour.
 */
public class ColorPaletteView extends View {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	private static final int[] COLORS = { 0xFF000000, 0xFFFFFFFF, 0xFF808080, 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00,
			0xFF00C000, 0xFF00FFFF, 0xFF0000FF, 0xFF6300A5, 0xFFFF00FF, 0xFF804000 };

	private Paint mPaint = new Paint();
	/**
	 * Stays null until a listener is set; touches are then still consumed but report nothing.
	 */
	private OnColorSelectedListener mListener;

	public ColorPaletteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnColorChangedListener(OnColorSelectedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Float width, so the strips fill the view without a rounding gap: at 300 pixels each
		// strip is 25 wide.
		float w = getWidth() / (float) COLORS.length;
		for (int i = 0; i < COLORS.length; i++) {
			mPaint.setColor(COLORS[i]);
			canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
			// Truncating x * 12 / width gives the strip index: at width 300, x = 2 gives 0 and x =
			// 299 gives 11. The clamp on the next line keeps a lift outside the view inside the
			// array.
			int i = (int) (event.getX() * COLORS.length / getWidth());
			mListener.onColorSelected(COLORS[Math.max(0, Math.min(COLORS.length - 1, i))]);
		}
		// True even for ACTION_DOWN, which the view must claim to receive the later ACTION_UP.
		return true;
	}
}
