/*
 * Stand-in for Google's maps add-on (com.google.android.maps), which can't be had here: moves and
 * zooms its MapView at once, without animation.
 */
package com.google.android.maps;

public class MapController {
	private final MapView mMapView;

	MapController(MapView mapView) {
		mMapView = mapView;
	}

	public void animateTo(GeoPoint point) {
		mMapView.setCenter(point);
	}

	public void setZoom(int zoomLevel) {
		mMapView.setZoom(zoomLevel);
	}
}
