package com.ixvonix.lib;

/**
 * Debug and ad switches. Release builds keep every switch off; foreground is set at run time.
 */
public final class DebugConfig {

    /**
     * Every switch starts false as a Java static default; code that turns one on must run before
     * it is read.
     */
    public static boolean enabled;

    public static boolean adsEnabled;

    public static boolean isDebug;

    public static boolean enableNewEventTab;

    public static boolean isEnabled;

    public static boolean foreground;

    public static boolean enableEvent;

    public static boolean enableEnterAd;

    public static boolean debugLogging;

    public static boolean debugEnabled;

    public static boolean DEBUG;
}
