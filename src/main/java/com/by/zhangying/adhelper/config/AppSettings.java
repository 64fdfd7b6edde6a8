/*
 * Static holder for ad settings: on/off flags, the show order and count, per-format ad IDs that
 * start as "0", and the app key and name. All of these fields are public and writable. It also
 * offers display helpers and reads and writes integer settings through the LocalStore singleton.
 */
package com.by.zhangying.adhelper.config;

import android.content.Context;
import android.util.DisplayMetrics;

import com.by.zhangying.adhelper.storage.LocalStore;

public class AppSettings {
    public static boolean adsEnabled;
    public static boolean splashEnabled;
    public static boolean bannerEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean rewardEnabled;
    public static int adShowCount;
    public static int adShowOrder = 1;
    public static String splashAdId = "0";
    public static String bannerAdId = "0";
    public static String interstitialAdId = "0";

    public static String nativeAdId = "0";
    public static String rewardAdId = "0";
    public static String feedAdId = "0";
    public static String appOpenAdId = "0";
    public static String drawAdId = "0";
    public static String videoAdId = "0";
    public static String contentAdId = "0";
    public static String shareAdId = "0";
    public static String exitAdId = "0";
    public static String infoAdId = "0";
    public static String otherAdId = "0";

    public static String appKey = "";
    public static String appName = "";

    /**
     * Returns the width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Divides by the display density and adds 0.5 before truncating. At density 2.0, 75 px gives
     * 37.5 + 0.5 = 38 dp, and 74 px gives 37.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Passes 1 as the fallback value to LocalStore.getInt.
     */
    public static int readIntSetting(String key) {
        return LocalStore.getInstance().getInt(key, 1);
    }

    public static void writeIntSetting(String key, int value) {
        LocalStore.getInstance().putInt(key, value);
    }
}
