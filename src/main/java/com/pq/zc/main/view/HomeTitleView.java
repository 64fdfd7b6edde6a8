/*
 * Shows a section heading on the Tangram template page as bold, black 16sp text, set from the
 * cell's title param on each bind.
 */
package com.pq.zc.main.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.pq.zc.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Template page cell: a section title (the item's "title").
 */
public class HomeTitleView extends TextView implements ITangramViewLifeCycle {

    public HomeTitleView(Context context) {
        super(context);
        setTextSize(16);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(getResources().getColor(R.color.black));
        // The padding is ten density-independent pixels: at density 3 that is 30px on the top and
        // sides and 15px below.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad / 2);
    }

    /**
     * No click listener is set here, so the heading does not react to taps.
     */
    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        setText(cell.optStringParam("title"));
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
