/*
 * Adds a text size and a typeface for each state to the coloured title. Each callback first lets
 * the parent set the colour, then applies the size and the style. Sizes are passed to setTextSize,
 * so they are read as sp.
 */
package com.pq.zc.core.view.indicator.view;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A text title that also changes text size (sp) and style with selection; a size left at 0
 * keeps the current size.
 */
public class TabTitleView extends SimplePagerTitleView {

    private int mNormalSize;
    private int mSelectedSize;
    private int mNormalStyle = Typeface.NORMAL;
    private int mSelectedStyle = Typeface.NORMAL;

    public TabTitleView(Context context) {
        super(context);
    }

    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    public void setSelectedSize(int selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalStyle(int normalStyle) {
        mNormalStyle = normalStyle;
    }

    public void setSelectedStyle(int selectedStyle) {
        mSelectedStyle = selectedStyle;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A size of 0 or less skips the call, so the title keeps the size it last had. For
        // example, if only the selected size is set, a deselected title stays at the selected
        // size.
        if (mSelectedSize > 0) {
            setTextSize(mSelectedSize);
        }
        // The style is applied on every call and both styles default to Typeface.NORMAL, so a
        // title made bold on selection goes back to normal when it is deselected.
        setTypeface(Typeface.defaultFromStyle(mSelectedStyle));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalSize > 0) {
            setTextSize(mNormalSize);
        }
        setTypeface(Typeface.defaultFromStyle(mNormalStyle));
    }
}
