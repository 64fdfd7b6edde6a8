package com.pq.zc.core.view;

import android.graphics.drawable.Drawable;

import com.zx.taokesdk.core.util.widget.CenterAlignImageSpan;

/**
 * An image in text, centred on the text line: the SDK's CenterAlignImageSpan under the app's
 * name.
 */
public class CenterImageSpan extends CenterAlignImageSpan {

    /**
     * Both constructors only forward to the SDK span, which does all the alignment.
     */
    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
