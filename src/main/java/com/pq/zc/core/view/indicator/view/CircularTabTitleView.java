package com.pq.zc.core.view.indicator.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A TabTitleView that also swaps its background (a rounded pill from the caller) with
 * selection; with no backgrounds set it keeps the one it has.
 */
public class CircularTabTitleView extends TabTitleView {

    private Drawable mNormalBg;
    private Drawable mSelectedBg;

    public CircularTabTitleView(Context context) {
        super(context);
    }

    public void setNormalBg(Drawable normalBg) {
        mNormalBg = normalBg;
    }

    public void setSelectedBg(Drawable selectedBg) {
        mSelectedBg = selectedBg;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The colour, size and style change first; the background swap only adds to them.
        super.onSelected(index, totalCount);
        // A null background leaves whatever background the view already had, so a pill set for one
        // state only stays on after the state changes.
        if (mSelectedBg != null) {
            setBackground(mSelectedBg);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalBg != null) {
            setBackground(mNormalBg);
        }
    }
}
