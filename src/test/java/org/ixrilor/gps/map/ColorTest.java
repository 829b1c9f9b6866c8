/*
 * Robolectric tests of the colour dialog opened from the palette button. A palette swatch changes
 * the dialog's colour, Cancel keeps the painter's colour and the brush running, and OK applies the
 * swatch and stops the brush. A touch on the picker field yields the pixel drawn there, read back
 * through native graphics.
 */
package org.ixrilor.gps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import org.ixrilor.gps.dialog.ColorPickerDialog;
import org.ixrilor.gps.view.ColorPickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorTest {

	/**
	 * Screen.click idles the main looper, so the dialog is already shown when the latest one is
	 * taken.
	 */
	static ColorPickerDialog open(Screen s) {
		s.click(R.id.b_palette);
		return (ColorPickerDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The palette acts only on the UP; the DOWN comes first so that the view claims the gesture.
	 */
	static void touch(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void paletteSwatchThenOkSetsThePaintersColourAndStopsTheBrush() {
		Screen s = new Screen();
		CheckBox brush = (CheckBox) s.activity.findViewById(R.id.b_brush);
		s.fixAt(0, 0);
		s.click(R.id.b_brush);

		ColorPickerDialog d = open(s);
		assertEquals(PaintTest.PURPLE, d.getColor());
		View palette = d.findViewById(R.id.new_color_palette);
		// the first swatch is black
		touch(palette, 2, palette.getHeight() / 2f);
		assertEquals(0xff000000, d.getColor());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		assertTrue(brush.isChecked());
		// Cancel leaves the painter's colour as it was, so the dialog reopens on PURPLE.
		assertEquals(PaintTest.PURPLE, open(s).getColor());

		d = open(s);
		// y = 2 still hits a swatch, since swatches span the full height; x = 2 maps to the first
		// one for any palette wider than 24 pixels.
		touch(d.findViewById(R.id.new_color_palette), 2, 2);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		// OK both sets the colour and ends the running brush shape.
		assertFalse(brush.isChecked());
		assertEquals(0xff000000, open(s).getColor());
	}

	@Test
	public void pickerTouchGivesTheColourDrawnThere() {
		ColorPickerDialog d = open(new Screen());
		ColorPickerView picker = (ColorPickerView) d.findViewById(R.id.color_picker_view);
		// The picker is rendered first so that the expected colour is whatever was drawn at the
		// touched spot, with the frame offset already applied.
		Bitmap b = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
		picker.draw(new Canvas(b));
		int x = picker.getWidth() / 3;
		// Two thirds down lies in the lower half of the field, where the value falls towards
		// black.
		int y = picker.getHeight() * 2 / 3;
		touch(picker, x, y);
		assertEquals(b.getPixel(x, y), d.getColor());
		// Rules out a touch that left the default colour unchanged.
		assertTrue(d.getColor() != PaintTest.PURPLE);
	}
}
