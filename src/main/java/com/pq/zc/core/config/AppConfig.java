package com.pq.zc.core.config;

/** Run-time settings the splash status reply sets (SplashStatusListener). */
public class AppConfig {
    /** 0 normal launch; 5 restricted launch (status "1" or no reply). */
    public static int launchMode = 0;
    /**
     * Both switches stay on until the splash reply sets them.
     */
    public static boolean adEnabled = true;
    public static boolean promoEnabled = true;
}
