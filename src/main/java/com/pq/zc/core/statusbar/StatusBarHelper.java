package com.pq.zc.core.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.pq.zc.core.R;

/** Status bar look of a screen. */
public class StatusBarHelper {

    /**
     * LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps the insets
     * fixed while system bars show or hide.
     */
    private static final int LAYOUT_UNDER_STATUS_BAR = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * translucent true: the content is laid out under a transparent status bar (screens keep a
     * statusBarHeight spacer at the top). false: the content starts below a bar in the theme
     * colour. Expects ActivityHelper.setupWindow to have run.
     */
    public static void setTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Only these two bits are set or cleared, so other UI flags already on the decor view
        // stay.
        int flags = decorView.getSystemUiVisibility();
        if (translucent) {
            decorView.setSystemUiVisibility(flags | LAYOUT_UNDER_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(flags & ~LAYOUT_UNDER_STATUS_BAR);
            window.setStatusBarColor(activity.getResources().getColor(R.color.custom_theme));
        }
    }
}
