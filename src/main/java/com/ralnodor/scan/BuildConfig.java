package com.ralnodor.scan;

/**
 * Written by hand: the Maven build does not generate BuildConfig.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.6";
}
