package org.ixrilor.gps.map;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * GPSMapDraw as Android starts it, with the phone's GPS at the test's hand.
 */
class Screen {
	/**
	 * Degrees a pixel at zoom 18 near 0,0, where the tests paint: fixAt and at take pixels east and
	 * south of 0,0.
	 */
	static final double PX = 360.0 / (256 << 18);

	final ActivityController<GPSMapDraw> controller = Robolectric.buildActivity(GPSMapDraw.class).setup();
	final GPSMapDraw activity = controller.get();
	final MapView map = (MapView) activity.findViewById(R.id.mapview);

	/**
	 * Gives one fix, after the time and distance that location updates wait for.
	 */
	void fix(double latitude, double longitude, float accuracy) {
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setAccuracy(accuracy);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		idle();
	}

	void fix(double latitude, double longitude) {
		fix(latitude, longitude, 5);
	}

	void fixAt(int dx, int dy) {
		fix(-dy * PX, dx * PX);
	}

	/**
	 * The point dx pixels east and dy pixels south of 0,0 at zoom 18, as a fix there becomes.
	 */
	static GeoPoint geo(int dx, int dy) {
		return new GeoPoint((int) (-dy * PX * 1E6), (int) (dx * PX * 1E6));
	}

	Point at(int dx, int dy) {
		return map.getProjection().toPixels(geo(dx, dy), new Point());
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The map as it draws now, overlays included.
	 */
	Bitmap draw() {
		Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(b));
		return b;
	}
}
