package com.zx.taokesdk.core.other.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's flow layout of tags: the app's TagFlowLayout (a FlowLayout filled from a TagAdapter),
 * the type the SDK's tag adapter and click listener are handed.
 */
public class FlowLayout extends com.zhy.view.flowlayout.TagFlowLayout {

    /**
     * Created from code; layout inflation uses the AttributeSet constructor below.
     */
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
