package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;

import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;

/**
 * A line under the current title: the app's LinePagerIndicator.
 */
public class LinearIndicator extends LinePagerIndicator implements IPagerIndicator {

    /**
     * Code only; there is no AttributeSet constructor for layouts.
     */
    public LinearIndicator(Context context) {
        super(context);
    }
}
