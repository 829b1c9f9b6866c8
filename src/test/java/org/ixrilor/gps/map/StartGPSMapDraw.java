package org.ixrilor.gps.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.maps.GeoPoint;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts GPSMapDraw as Android does, with Robolectric as its host: gives the phone's GPS one
 * accurate fix (-Dfix=lat,lon), writes the screen to target/gps-map-draw.png and prints what it
 * saw. Run it with: mvn -B test -Dtest=StartGPSMapDraw
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGPSMapDraw {

	@Test
	public void start() throws Exception {
		String[] fix = System.getProperty("fix", "48.8584,2.2945").split(",");
		Screen s = new Screen();
		s.fix(Double.parseDouble(fix[0].trim()), Double.parseDouble(fix[1].trim()));

		View screen = s.activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/gps-map-draw.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		GeoPoint centre = s.map.getMapCenter();
		System.out.println("GPS Map Draw: map centre " + centre.getLatitudeE6() / 1E6 + "," + centre.getLongitudeE6() / 1E6
				+ ", zoom " + s.map.getZoomLevel() + ", toast \"" + ShadowToast.getTextOfLatestToast()
				+ "\"; screen written to target/gps-map-draw.png");
	}
}
