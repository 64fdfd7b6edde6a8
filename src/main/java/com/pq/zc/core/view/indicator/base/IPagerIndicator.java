package com.pq.zc.core.view.indicator.base;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark a CommonNavigator draws over its titles to show the current page.
 */
public interface IPagerIndicator {

    /**
     * positionOffset runs from 0 to 1 between page position and the next one.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Also called from code with no scroll events to follow.
     */
    void onPageSelected(int position);

    /**
     * Gives the bounds of every title (titles) and of the text inside it (contents), index by
     * index, in the indicator's own coordinates; called again after each layout.
     */
    void onPositionDataProvide(List<Rect> titles, List<Rect> contents);
}
