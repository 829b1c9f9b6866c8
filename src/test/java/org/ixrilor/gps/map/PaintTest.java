/*
 * Tests of painting on the map: the location layer with its compass-turned icon and accuracy
 * circle, the brush button and its tool dialog, the paint-properties wizard, each brush type of
 * the PaintOverLay shapes, undo and redo, and clearing every shape. Helpers either paint through
 * Screen fixes or put a shape overlay straight on the map, then read pixels from a bitmap of the
 * map. Offsets are in pixels east and south of 0,0 at zoom 18, as Screen converts them.
 */
package org.ixrilor.gps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Overlay;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {
	/**
	 * The painter's starting colour, as the colour dialog first shows it and brush shapes draw it.
	 */
	static final int PURPLE = 0xff6300A5;
	/**
	 * The colour of the location icon's drawn pixels.
	 */
	static final int ICON = 0xff1E88E5;

	/**
	 * Paints with the brush from 0,0 through each pixel offset given, ending where the GPS stands.
	 */
	static Screen paint(int... xy) {
		Screen s = new Screen();
		// The fix must come before the brush click, because the brush will not start without one.
		s.fixAt(0, 0);
		s.click(R.id.b_brush);
		for (int i = 0; i < xy.length; i += 2) {
			s.fixAt(xy[i], xy[i + 1]);
		}
		// The second click ends the shape, and the last fix stays as the GPS position.
		s.click(R.id.b_brush);
		return s;
	}

	@Test
	public void locationLayerDrawsTheIconTurnedByTheCompassInsideTheAccuracyCircle() {
		Screen s = new Screen();
		s.fixAt(0, 0);
		// A fix 10 pixels east of 0,0 with an accuracy of 30 m.
		s.fix(0, 10 * Screen.PX, 30);
		Point c = s.at(10, 0);
		Bitmap b = s.draw();
		int ground = b.getPixel(1, 1);
		// Unturned, the pixel 8 right of and 12 below the fix is part of the icon.
		assertEquals(ICON, b.getPixel(c.x + 8, c.y + 12));
		// 30 m is 50 pixels at zoom 18 on the equator
		assertNotEquals(ground, b.getPixel(c.x + 40, c.y));
		// At 40 pixels the circle still shows, but at 60, past its 50-pixel radius, ground shows.
		assertEquals(ground, b.getPixel(c.x + 60, c.y));

		SensorEvent e = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
				.setValues(new float[] { 180, 0, 0 }).build();
		// An orientation event with azimuth 180 goes to every registered sensor listener.
		shadowOf((SensorManager) s.activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(e);
		b = s.draw();
		assertNotEquals(ICON, b.getPixel(c.x + 8, c.y + 12));
		// After the turn the icon shows 12 above the fix instead of 12 below it, so the icon is
		// drawn turned by the azimuth.
		assertEquals(ICON, b.getPixel(c.x + 8, c.y - 12));
	}

	@Test
	public void brushPaintsFromTheFirstFixToTheLastBelowTheLocationLayer() {
		Screen s = new Screen();
		CheckBox brush = (CheckBox) s.activity.findViewById(R.id.b_brush);
		s.click(R.id.b_brush);
		assertEquals("GPS not ready", ShadowToast.getTextOfLatestToast());
		assertFalse(brush.isChecked());

		s.fixAt(0, 0);
		s.click(R.id.b_brush);
		s.click(R.id.b_brush);
		// Turning the brush on and off with no new fix leaves no shape, only the location layer.
		assertEquals(1, s.map.getOverlays().size());

		s.click(R.id.b_brush);
		s.fixAt(40, 0);
		s.fixAt(40, 40);
		s.click(R.id.b_brush);
		List<Overlay> layers = s.map.getOverlays();
		assertTrue(layers.get(0) instanceof PencilOverlay);
		// The shape sits at index 0, below the location layer.
		assertTrue(layers.get(1) instanceof PaintLocationOverlay);
		Bitmap b = s.draw();
		Point a = s.at(1, 0);
		Point m = s.at(40, 20);
		assertEquals(PURPLE, b.getPixel(a.x, a.y));
		// Both the pixel 1 east on the first segment and the midpoint of the second segment, 40,0
		// to 40,40, are painted, so the pencil follows each fix.
		assertEquals(PURPLE, b.getPixel(m.x, m.y));
	}

	@Test
	public void longPressOnTheBrushPicksTheTool() {
		Screen s = new Screen();
		CheckBox brush = (CheckBox) s.activity.findViewById(R.id.b_brush);
		brush.performLongClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter tools = d.getListView().getAdapter();
		String[] names = { "Pencil", "Line", "Rectangle", "Ellipse" };
		int[] icons = { R.drawable.ic_brush, R.drawable.ic_line, R.drawable.ic_rectangle, R.drawable.ic_circle };
		assertEquals(4, tools.getCount());
		for (int i = 0; i < 4; i++) {
			View row = tools.getView(i, null, d.getListView());
			assertEquals(names[i], ((TextView) row.findViewById(R.id.tool_name)).getText().toString());
			// Each row must pair the tool's name with its icon, in this order.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.tool_icon)).getDrawable()).getCreatedFromResId());
		}
		shadowOf(d).clickOnItem(1);
		Screen.idle();
		// Choosing Line changes the brush button's image, and the next shape becomes a
		// LineOverlay.
		assertEquals(R.drawable.ic_line, shadowOf(brush.getButtonDrawable()).getCreatedFromResId());

		s.fixAt(0, 0);
		s.click(R.id.b_brush);
		s.fixAt(40, 0);
		s.click(R.id.b_brush);
		assertTrue(s.map.getOverlays().get(0) instanceof LineOverlay);
	}

	@Test
	public void wizardOpensOnThePropertiesAndOkAppliesThemToTheNextShape() {
		Screen s = new Screen();
		s.fixAt(0, 0);
		s.click(R.id.b_brush);
		s.click(R.id.b_wizard);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar size = (SeekBar) d.findViewById(R.id.paint_size);
		// The sliders start one below the value they stand for: progress 4 is size 5 and 99 is
		// full opacity, just as progress 19 below gives size 20.
		assertEquals(4, size.getProgress());
		assertEquals(99, ((SeekBar) d.findViewById(R.id.paint_opacity)).getProgress());
		assertTrue(((RadioButton) d.findViewById(R.id.paint_normal)).isChecked());
		assertFalse(((CheckBox) d.findViewById(R.id.paint_fill)).isChecked());

		size.setProgress(19);
		d.findViewById(R.id.paint_neon).performClick();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		// OK ends the shape in progress; the new properties apply from the next brush click.
		assertFalse(((CheckBox) s.activity.findViewById(R.id.b_brush)).isChecked());

		s.click(R.id.b_brush);
		s.fixAt(60, 0);
		s.click(R.id.b_brush);
		Bitmap b = s.draw();
		Point m = s.at(30, 0);
		// size 20 gives neon a white core 5 pixels wide inside a glow 20 wide
		assertEquals(0xffffffff, b.getPixel(m.x, m.y));
		// Six pixels below the line lies outside the white core but inside the glow.
		assertNotEquals(b.getPixel(1, 1), b.getPixel(m.x, m.y + 6));
	}

	@Test
	public void eachPaintTypeDrawsAsItsOverlaySays() {
		Screen s = new Screen();
		// Zoom 18 matches the pixel scale that Screen uses for offsets.
		s.map.getController().setZoom(18);
		Point c = s.at(0, 0);
		int ground = s.draw().getPixel(1, 1);

		Bitmap b = draw(s, new PencilOverlay(), false, PaintOverLay.BRUSH_NORMAL, -60, 0, 60, 0);
		assertEquals(PURPLE, b.getPixel(c.x, c.y));
		// Size 5 reaches about 2.5 pixels either side of the line, so 4 below it is ground for the
		// normal brush; the blur on the next line spreads paint there.
		assertEquals(ground, b.getPixel(c.x, c.y + 4));
		b = draw(s, new PencilOverlay(), false, PaintOverLay.BRUSH_BLUR, -60, 0, 60, 0);
		assertNotEquals(ground, b.getPixel(c.x, c.y + 4));
		b = draw(s, new PencilOverlay(), false, PaintOverLay.BRUSH_EMBOSS, -60, 0, 60, 0);
		assertNotEquals(PURPLE, b.getPixel(c.x, c.y));
		// Emboss shading makes the line's centre neither ground nor the plain colour.
		assertNotEquals(ground, b.getPixel(c.x, c.y));
		b = draw(s, new PencilOverlay(), false, PaintOverLay.BRUSH_NEON, -60, 0, 60, 0);
		assertEquals(0xffffffff, b.getPixel(c.x, c.y));
		assertNotEquals(ground, b.getPixel(c.x, c.y + 5));
		// The point 20 below the centre lies inside the triangle -60,0 / 60,0 / 0,60, so the shape
		// brush fills its outline.
		b = draw(s, new PencilOverlay(), false, PaintOverLay.BRUSH_SHAPE, -60, 0, 60, 0, 0, 60);
		assertEquals(PURPLE, b.getPixel(c.x, c.y + 20));

		// The first print goes right of the track (below it, heading east), the next one left.
		int[][] prints = { { PaintOverLay.BRUSH_FOOT, 30 }, { PaintOverLay.BRUSH_SHOE, 30 }, { PaintOverLay.BRUSH_DOG, 20 } };
		// Only the even slots are set, so each y stays 0 and the track runs east along the centre
		// from -100 to 100 in 10-pixel steps.
		int[] track = new int[42];
		for (int i = 0; i < 21; i++) {
			track[2 * i] = -100 + 10 * i;
		}
		for (int[] p : prints) {
			b = draw(s, new PencilOverlay(), false, p[0], track);
			int right = c.x - 100 + p[1];
			// The first print is expected one spacing after the start, for example at -70 for the
			// foot with its spacing of 30, and the next one a further spacing on, at -40.
			int left = right + p[1];
			// Each print must show somewhere in the 12-pixel band on its own side of the track and
			// nowhere in the band on the other side.
			assertTrue(painted(b, right, c.y + 1, c.y + 12, ground) && !painted(b, right, c.y - 12, c.y - 1, ground));
			assertTrue(painted(b, left, c.y - 12, c.y - 1, ground) && !painted(b, left, c.y + 1, c.y + 12, ground));
		}

		b = draw(s, new RectangleOverlay(), true, PaintOverLay.BRUSH_NORMAL, -40, -30, 40, 30);
		assertEquals(PURPLE, b.getPixel(c.x, c.y));
		b = draw(s, new RectangleOverlay(), false, PaintOverLay.BRUSH_NORMAL, -40, -30, 40, 30);
		// Without fill, the rectangle leaves its inside as ground and paints its corner.
		assertEquals(ground, b.getPixel(c.x, c.y));
		assertEquals(PURPLE, b.getPixel(c.x - 40, c.y - 30));
		b = draw(s, new EllipseOverlay(), true, PaintOverLay.BRUSH_NORMAL, -40, -30, 40, 30);
		assertEquals(PURPLE, b.getPixel(c.x, c.y));
		// The corner offset -38,-28 lies outside the ellipse, since (38/40)² + (28/30)² is about
		// 1.77, which is more than 1.
		assertEquals(ground, b.getPixel(c.x - 38, c.y - 28));
		b = draw(s, new EllipseOverlay(), false, PaintOverLay.BRUSH_NORMAL, -40, -30, 40, 30);
		assertEquals(ground, b.getPixel(c.x, c.y));
		// The unfilled ellipse paints only its outline, which passes through -40,0.
		assertEquals(PURPLE, b.getPixel(c.x - 40, c.y));
	}

	/**
	 * Draws the shape through the pixel offsets from 0,0, with the painter's default colour and
	 * size 5, as the map shows it.
	 */
	static Bitmap draw(Screen s, PaintOverLay o, boolean fill, int type, int... xy) {
		o.setColor(PURPLE);
		// Fill flag, size 5, 100, and the brush type, in the order setProperties takes them.
		o.setProperties(fill, 5, 100, type);
		for (int i = 0; i < xy.length; i += 2) {
			GeoPoint p = Screen.geo(xy[i], xy[i + 1]);
			// The first point starts the shape, and each later point is passed as a new end point,
			// as fixes are while painting.
			if (i == 0) {
				o.setStartPoint(p);
			} else {
				o.setEndPoint(p);
			}
		}
		// Inserted at index 0 so it draws below the location layer; removing it afterwards lets
		// each call start from the same overlays.
		s.map.getOverlays().add(0, o);
		Bitmap b = s.draw();
		s.map.getOverlays().remove(o);
		return b;
	}

	/**
	 * True when any pixel in column x, from fromY to toY inclusive, differs from ground.
	 */
	static boolean painted(Bitmap b, int x, int fromY, int toY, int ground) {
		for (int y = fromY; y <= toY; y++) {
			if (b.getPixel(x, y) != ground) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void undoTakesTheLastShapeOffAndRedoPutsItBack() {
		Screen s = paint(40, 0, 80, 0);
		Point m = s.at(20, 0);
		int ground = s.draw().getPixel(1, 1);
		s.click(R.id.b_undo);
		// Undo removes the whole shape through its three fixes, so the pixel at 20 shows ground
		// again.
		assertEquals(ground, s.draw().getPixel(m.x, m.y));
		s.click(R.id.b_redo);
		assertEquals(PURPLE, s.draw().getPixel(m.x, m.y));
	}

	@Test
	public void deleteAsksThenClearsEveryShapeAndMarker() {
		Screen s = paint(40, 0, 80, 0);
		s.click(R.id.b_marker);
		s.fixAt(160, 0);
		s.click(R.id.b_marker);
		// A brush shape, a marker run and the location layer make up the three overlays.
		assertEquals(3, s.map.getOverlays().size());

		s.click(R.id.b_delete);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Clear every shape and marker?", shadowOf(d).getTitle().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		// Cancel leaves every overlay in place.
		assertEquals(3, s.map.getOverlays().size());

		s.click(R.id.b_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		// Only the location layer remains after OK.
		assertEquals(1, s.map.getOverlays().size());
		Point m = s.at(20, 0);
		assertEquals(s.draw().getPixel(1, 1), s.draw().getPixel(m.x, m.y));
	}
}
