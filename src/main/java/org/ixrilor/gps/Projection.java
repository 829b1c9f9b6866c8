/*
 * Maps between geo points and screen pixels; toPixels fills in the given Point.
 */
package org.ixrilor.gps;

import android.graphics.Point;

import com.google.android.maps.GeoPoint;

public interface Projection {
    Point toPixels(GeoPoint from, Point to);

    GeoPoint fromPixels(int x, int y);
}
