package org.ixrilor.gps.map;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
