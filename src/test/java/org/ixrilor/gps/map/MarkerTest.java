/*
 * Tests of marker runs on the map. The marker button refuses to start before a GPS fix. During a
 * run, a marker is dropped at a fix only when the fix is far enough in pixels from the last
 * marker. A long press opens a grid that chooses the image for the next run, and undo and redo
 * take a whole run off and put it back. Markers are found by comparing map pixels with the centre
 * pixel of the marker image.
 */
package org.ixrilor.gps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkerTest {

	/**
	 * The colour at the middle of a marker image.
	 */
	static int colour(Screen s, int marker) {
		// A map pixel that equals this colour is taken to be covered by that marker image.
		return BitmapFactory.decodeResource(s.activity.getResources(), marker).getPixel(24, 24);
	}

	@Test
	public void markerDropsAtFixesTwiceItsSizeApart() {
		Screen s = new Screen();
		CheckBox marker = (CheckBox) s.activity.findViewById(R.id.b_marker);
		s.click(R.id.b_marker);
		// With no fix yet, the button shows a toast and does not stay checked.
		assertEquals("GPS not ready", ShadowToast.getTextOfLatestToast());
		assertFalse(marker.isChecked());

		s.fixAt(0, 0);
		s.click(R.id.b_marker);
		// The default marker is 36 pixels wide: the next one comes 36 pixels further on.
		s.fixAt(20, 0);
		// The fix at 20 lies within twice the marker size of the last marker on both axes, so it
		// is skipped; the fix at 100 is far enough away.
		s.fixAt(100, 0);
		Bitmap b = s.draw();
		int flower = colour(s, R.drawable.flower_1);
		int ground = b.getPixel(1, 1);
		Point a = s.at(0, 0);
		assertEquals(flower, b.getPixel(a.x, a.y));
		// Ground 32 pixels east shows that no marker was drawn for the skipped fix at 20.
		assertEquals(ground, b.getPixel(a.x + 32, a.y));
		assertEquals(flower, b.getPixel(a.x + 100 - 12, a.y));

		// This click ends the run, so the fix at -100 adds no marker.
		s.click(R.id.b_marker);
		s.fixAt(-100, 0);
		assertEquals(ground, s.draw().getPixel(a.x - 100 + 12, a.y));
	}

	@Test
	public void markerDialogPicksTheImageOfTheNextRun() {
		Screen s = new Screen();
		CheckBox marker = (CheckBox) s.activity.findViewById(R.id.b_marker);
		s.fixAt(0, 0);
		s.click(R.id.b_marker);
		// Picking an image while a run is going keeps the run going.
		pick(s, 49);
		assertTrue(marker.isChecked());

		// The second pick ends the run, and the button now shows the chosen image.
		pick(s, 0);
		assertFalse(marker.isChecked());
		assertEquals(R.drawable.animal_10, shadowOf(marker.getButtonDrawable()).getCreatedFromResId());
		s.fixAt(100, 0);
		s.click(R.id.b_marker);
		// The point 12 pixels before the new marker's point falls inside its image.
		Point m = s.at(100 - 12, 0);
		assertEquals(colour(s, R.drawable.animal_10), s.draw().getPixel(m.x, m.y));
	}

	/**
	 * Long-presses the marker button and picks the image at position in the grid.
	 */
	static void pick(Screen s, int position) {
		s.activity.findViewById(R.id.b_marker).performLongClick();
		Screen.idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		GridView grid = (GridView) d.findViewById(R.id.markers);
		// The click is given the row view the adapter builds for that position, and the position
		// doubles as the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		Screen.idle();
	}

	@Test
	public void undoAndRedoAMarkerRun() {
		Screen s = new Screen();
		s.fixAt(0, 0);
		s.click(R.id.b_marker);
		s.fixAt(100, 0);
		s.click(R.id.b_marker);
		Point a = s.at(0, 0);
		int ground = s.draw().getPixel(1, 1);

		// One undo removes the whole run, not only its last marker.
		s.click(R.id.b_undo);
		assertEquals(ground, s.draw().getPixel(a.x, a.y));
		s.click(R.id.b_redo);
		assertEquals(colour(s, R.drawable.flower_1), s.draw().getPixel(a.x, a.y));
	}
}
