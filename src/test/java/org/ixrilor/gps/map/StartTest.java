/*
 * Checks Screen against GPS fixes: one passed with 50 as third argument leaves the map alone and
 * shows no toast, one with 5 centres it at zoom 18 and toasts "GPS ready", and a fix given while
 * stopped counts only after restart, start and resume.
 */
package org.ixrilor.gps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.maps.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstGoodFixCentresTheMapAtZoom18() {
		Screen s = new Screen();
		s.fix(48.85, 2.35, 50);
		// The centre (0,0) at zoom 1 is where the map starts, so nothing moved.
		assertEquals(new GeoPoint(0, 0), s.map.getMapCenter());
		assertEquals(1, s.map.getZoomLevel());
		assertNull(ShadowToast.getTextOfLatestToast());

		s.fix(48.8566, 2.3522, 5);
		assertEquals(new GeoPoint(48856600, 2352200), s.map.getMapCenter());
		assertEquals(18, s.map.getZoomLevel());
		assertEquals("GPS ready", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void locationUpdatesStopInOnStopAndStartAgainInOnRestart() {
		Screen s = new Screen();
		s.controller.pause().stop();
		s.fix(48.8566, 2.3522, 5);
		assertEquals(1, s.map.getZoomLevel());

		s.controller.restart().start().resume();
		s.fix(51.5007, -0.1246, 5);
		assertEquals(new GeoPoint(51500700, -124600), s.map.getMapCenter());
		assertEquals(18, s.map.getZoomLevel());
	}
}
