/*
 * Builds the tab strip for BabyActivity from the activity's own state. The navigator asks getCount
 * for the number of tabs, calls getTitleView once per index and calls getIndicator for the
 * underline. Each title takes its text from stageTitleIds at its index and, when tapped, moves
 * mViewPager to that same index, so tab order and page order must match. Title and underline share
 * the custom_theme color for the selected state.
 */
package com.pq.zc.main;

import android.content.Context;
import android.graphics.Color;

import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.SimplePagerTitleView;

/**
 * Supplies the tab strip for BabyActivity; there is one tab per entry in stageTitleIds.
 */
class BabyTabIndicatorAdapter extends CommonNavigatorAdapter {

    final BabyActivity activity;

    BabyTabIndicatorAdapter(BabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Tab count and title lookup both read stageTitleIds, so the index passed to getTitleView
        // always falls inside that array.
        return activity.stageTitleIds.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(activity.getResources().getColor(R.color.custom_theme));
        indicator.setRoundRadius(10);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(Color.DKGRAY);
        titleView.setSelectedColor(activity.getResources().getColor(R.color.custom_theme));
        titleView.setText(activity.getString(activity.stageTitleIds[index]));
        titleView.setTextSize(14);
        // The lambda captures the final index, so each tab selects its own page; mViewPager must
        // already be set when a tab is tapped.
        titleView.setOnClickListener(view -> activity.mViewPager.setCurrentItem(index));
        titleView.setBackgroundColor(Color.TRANSPARENT);
        return titleView;
    }

}
