package com.pq.zc.core.view.indicator.base;

import android.content.Context;

/**
 * Supplies a CommonNavigator's titles, one per page, and the indicator drawn over them.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Read once per init. Titles are indexed by the same positions the pager reports.
     */
    public abstract int getCount();

    /**
     * Only a View is added to the row. Other kinds are skipped.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null: then no indicator is drawn and only the titles show the current page.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
