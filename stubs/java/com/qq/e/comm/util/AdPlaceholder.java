// Part of the Tencent GDT ad SDK stand-in (not served by any registry here): fills a frame with
// the plain placeholder that takes the place of a fetched ad: a coloured box saying "广告" with a
// small "×" close.
package com.qq.e.comm.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    public static void fill(FrameLayout frame, View.OnClickListener onClose) {
        frame.setBackgroundColor(0xFFE8E8E8);
        TextView label = new TextView(frame.getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 48, 0, 48);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(frame.getContext());
        close.setText("×");
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(onClose);
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
