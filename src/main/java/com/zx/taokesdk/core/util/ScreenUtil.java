/*
 * Reports a notch only from API 28 on, and only once the decor view is attached, since its root
 * insets are null before that.
 */
package com.zx.taokesdk.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 屏幕工具
 */
public class ScreenUtil {

    /**
     * 刘海屏: the window has a display cutout.
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
