package com.zx.taokesdk.core.util.widget.magic;

/**
 * What a MagicIndicator shows: it is told when it is added and removed, and gets the pager's
 * page events the indicator forwards.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Same meaning as ViewPager's listener: page index, fraction toward the next page, and that
     * offset in px.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
