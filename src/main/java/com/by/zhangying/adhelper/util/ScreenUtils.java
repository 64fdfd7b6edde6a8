/*
 * Width goes through AppSettings, while height is read directly from the context's display
 * metrics.
 */
package com.by.zhangying.adhelper.util;

import android.content.Context;

import com.by.zhangying.adhelper.config.AppSettings;

/**
 * Screen size in pixels, for the current orientation.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return AppSettings.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
