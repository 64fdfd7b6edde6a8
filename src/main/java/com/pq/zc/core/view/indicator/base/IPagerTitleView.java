package com.pq.zc.core.view.indicator.base;

/**
 * One title of a CommonNavigator; told when its page becomes or stops being the current one.
 */
public interface IPagerTitleView {

    /**
     * Each selection calls every title, not only the two whose state changed.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
