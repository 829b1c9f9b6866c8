package org.ixrilor.gps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the old colour on the left half and the new one on the right half.
 */
public class ColorPanelView extends View {
	private Paint mPaint = new Paint();
	private int mColor;
	private int mNewColor;

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the old colour.
	 */
	public void setColor(int color) {
		mColor = color;
		invalidate();
	}

	public void setNewColor(int color) {
		mNewColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int half = getWidth() / 2;
		mPaint.setColor(mColor);
		canvas.drawRect(0, 0, half, getHeight(), mPaint);
		mPaint.setColor(mNewColor);
		canvas.drawRect(half, 0, getWidth(), getHeight(), mPaint);
	}
}
