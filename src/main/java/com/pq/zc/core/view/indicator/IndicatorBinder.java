package com.pq.zc.core.view.indicator;

import androidx.viewpager.widget.ViewPager;

import com.zx.taokesdk.core.util.widget.magic.MagicIndicator;

/**
 * Ties a MagicIndicator to a ViewPager: the pager's page events move the indicator. Taps on the
 * titles move the pager through the listeners the callers set on the title views.
 */
public class IndicatorBinder {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Adds rather than sets, so the pager's other listeners keep working. Each call to bind
        // adds one more.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Starts from the page the pager already shows.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
