package com.zx.taokesdk.core.other.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tags from a TagAdapter in rows; a tapped tag is reported with the SDK's listener type.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        // Wraps the library's listener so the SDK listener gets this layout as parent; its return
        // value passes through unchanged.
        super.setOnTagClickListener((view, position, parent) -> listener.onTagClick(view, position, this));
    }
}
