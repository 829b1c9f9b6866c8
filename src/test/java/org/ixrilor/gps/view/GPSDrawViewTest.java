/*
 * Draws one overlay of each kind through GPSDrawView into a 300 by 300 bitmap. It then reads
 * pixels found by the view's own projection and checks that each shape's colour lands where its
 * points put it.
 */
package org.ixrilor.gps.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;

import com.google.android.maps.GeoPoint;

import org.ixrilor.gps.EllipseOverlay;
import org.ixrilor.gps.LineOverlay;
import org.ixrilor.gps.MarkersOverlay;
import org.ixrilor.gps.PaintOverlay;
import org.ixrilor.gps.PencilOverlay;
import org.ixrilor.gps.RectangleOverlay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPSDrawViewTest {

	/**
	 * Sets colour and fill on any PaintOverlay and spans it between two points, returning the same
	 * overlay so it can be added in one line.
	 */
	static <T extends PaintOverlay> T shape(T o, int colour, boolean fill, GeoPoint from, GeoPoint to) {
		o.setColor(colour);
		o.setProperties(fill, 5, 100, PaintOverlay.BRUSH_NORMAL);
		o.setStartPoint(from);
		o.setEndPoint(to);
		return o;
	}

	@Test
	public void overlaysDrawAtTheProjectionsPixels() {
		GPSDrawView view = new GPSDrawView(RuntimeEnvironment.getApplication(), null);
		view.layout(0, 0, 300, 300);
		view.setCenter(new GeoPoint(51500700, -124600));
		GeoPoint a = new GeoPoint(51501000, -125600);
		GeoPoint b = new GeoPoint(51501000, -124600);
		GeoPoint c = new GeoPoint(51500200, -125600);
		GeoPoint d = new GeoPoint(51499800, -124800);
		GeoPoint e = new GeoPoint(51500700, -124000);
		view.getOverlays().add(shape(new PencilOverlay(), Color.RED, false, a, b));
		view.getOverlays().add(shape(new LineOverlay(), Color.BLUE, false, b, e));
		view.getOverlays().add(shape(new RectangleOverlay(), Color.GREEN, true, c, d));
		view.getOverlays().add(shape(new EllipseOverlay(), Color.YELLOW, true, e, new GeoPoint(51500300, -123600)));
		ColorDrawable marker = new ColorDrawable(Color.MAGENTA);
		marker.setBounds(-4, -4, 4, 4);
		MarkersOverlay markers = new MarkersOverlay(marker, view, 8);
		markers.addOverlayAt(new GeoPoint(51501300, -124000));
		markers.addOverlayAt(new GeoPoint(51501300, -123900));
		// The point 100 microdegrees east of the first marker is not added, but the one 200 east
		// is, giving two markers.
		assertEquals(1, markers.size());
		markers.addOverlayAt(new GeoPoint(51501300, -123800));
		assertEquals(2, markers.size());
		view.getOverlays().add(markers);

		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Each sample lies inside its shape: -125100 is midway along the red stroke from a to b,
		// and the yellow sample is the centre of the box from e to 51500300,-123600.
		assertEquals(Color.RED, colourAt(bitmap, view, new GeoPoint(51501000, -125100)));
		assertEquals(Color.BLUE, colourAt(bitmap, view, new GeoPoint(51500850, -124300)));
		assertEquals(Color.GREEN, colourAt(bitmap, view, new GeoPoint(51500000, -125200)));
		assertEquals(Color.YELLOW, colourAt(bitmap, view, new GeoPoint(51500500, -123800)));
		assertEquals(Color.MAGENTA, colourAt(bitmap, view, new GeoPoint(51501300, -124000)));
		assertEquals(Color.MAGENTA, colourAt(bitmap, view, new GeoPoint(51501300, -123800)));
		// The rejected marker's spot keeps the 0 that createBitmap filled in, so nothing drew
		// there.
		assertEquals(0, colourAt(bitmap, view, new GeoPoint(51501300, -123900)));
	}

	/**
	 * Maps g through the projection the view drew with, so the check holds whatever zoom the view
	 * uses; getPixel throws if g falls outside the bitmap.
	 */
	static int colourAt(Bitmap bitmap, GPSDrawView view, GeoPoint g) {
		Point p = view.getProjection().toPixels(g, new Point());
		return bitmap.getPixel(p.x, p.y);
	}
}
