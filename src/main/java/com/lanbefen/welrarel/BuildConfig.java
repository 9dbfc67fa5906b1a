package com.lanbefen.welrarel;

/**
 * The build's constants, as Android's build writes them for a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.lanbefen.welrarel";
}
