/*
 * Subclass of the library's SpinKitView that adds no behaviour, so layouts can use the SDK's own
 * class name. Both constructors pass straight through.
 */
package com.zx.taokesdk.core.other.spinkit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's loading spinner: the app's SpinKitView.
 */
public class SpinKitView extends com.github.ybq.android.spinkit.SpinKitView {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
