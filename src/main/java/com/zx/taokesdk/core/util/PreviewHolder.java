/*
 * Keeps a list of views, swaps their backgrounds for a flat grey placeholder on show, and restores
 * the saved backgrounds on clear. The map keeps only each view's first background, so calling show
 * twice does not save the grey one as the original.
 */
package com.zx.taokesdk.core.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 骨架屏: while a page loads, its views show as grey blocks; clear() gives them back their own
 * backgrounds.
 */
public class PreviewHolder {
    private static final int PLACEHOLDER = 0xFFEEEEEE;

    private final List<View> views = new ArrayList<>();
    private final Map<View, Drawable> backgrounds = new LinkedHashMap<>();

    public PreviewHolder(Activity activity) {
    }

    public void add(View... views) {
        for (View v : views) {
            if (v != null) this.views.add(v);
        }
    }

    public void show() {
        for (View v : views) {
            if (!backgrounds.containsKey(v)) backgrounds.put(v, v.getBackground());
            v.setBackground(new ColorDrawable(PLACEHOLDER));
        }
    }

    public void clear() {
        for (Map.Entry<View, Drawable> e : backgrounds.entrySet()) {
            e.getKey().setBackground(e.getValue());
        }
        // Emptying the map lets the next show record whatever backgrounds the views have by then.
        backgrounds.clear();
    }
}
