/*
 * Reads and writes strings in one private preferences file. A missing key reads as an empty
 * string, and writes are applied asynchronously.
 */
package com.zx.taokesdk.core.util;

import android.content.Context;

/**
 * The SDK's own preferences (file "tksdk").
 */
public class SpUtil {
    private static final String NAME = "tksdk";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
