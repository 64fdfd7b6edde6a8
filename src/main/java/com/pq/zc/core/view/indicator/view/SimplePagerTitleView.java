/*
 * A single-line, centred title that cuts long text with an ellipsis at its end and switches
 * between two text colours as its page is selected or deselected. Both colours stay 0 until their
 * setters run, so they should be set before the first callback.
 */
package com.pq.zc.core.view.indicator.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.pq.zc.core.view.indicator.base.IPagerTitleView;

/**
 * A text title whose colour tells whether its page is the current one.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int mNormalColor;
    protected int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Ten density-independent pixels of side padding, converted to pixels; at density 3.0 this
        // gives 30 px. Vertical padding stays 0.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }
}
