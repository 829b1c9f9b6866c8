package org.ixrilor.gps.utils;

/**
 * Shared constants. GPSMapDraw implements it and reads none of them yet.
 */
public interface Constants {
}
