package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;

import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;

/**
 * A MagicNavigator's titles and indicator: the app's CommonNavigatorAdapter; after the pages
 * change, notifyDataSetChanged makes the navigator build them again.
 */
public abstract class MagicNavAdapter extends CommonNavigatorAdapter {
    private MagicNavigator mNavigator;

    @Override
    public abstract IPagerTitleView getTitleView(Context context, int index);

    @Override
    public abstract IPagerIndicator getIndicator(Context context);

    void setNavigator(MagicNavigator navigator) {
        mNavigator = navigator;
    }

    public void notifyDataSetChanged() {
        // Does nothing until MagicNavigator.setAdapter has linked this adapter; re-attaching
        // rebuilds titles and indicator.
        if (mNavigator != null) mNavigator.onAttachToMagicIndicator();
    }
}
