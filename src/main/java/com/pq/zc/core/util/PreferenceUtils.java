package com.pq.zc.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, "coupon_prefs". Numbers are kept as long, so a key written with
 * an int (holiday_deadline 0) or a long reads back the same way.
 */
public class PreferenceUtils {
    private static final String NAME = "coupon_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, long value) {
        // An int argument widens to long, so getLong reads it back. apply writes in the
        // background, but reads in this process see the new value at once.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }
}
