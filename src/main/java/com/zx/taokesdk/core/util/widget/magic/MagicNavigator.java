package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;

import com.pq.zc.core.view.indicator.CommonNavigator;

/**
 * A row of titles with an indicator, shown in a MagicIndicator: the app's CommonNavigator.
 */
public class MagicNavigator extends CommonNavigator {

    public MagicNavigator(Context context) {
        super(context);
    }

    public void setAdapter(MagicNavAdapter adapter) {
        super.setAdapter(adapter);
        // Links back so the adapter's notifyDataSetChanged can reach this navigator.
        adapter.setNavigator(this);
    }
}
