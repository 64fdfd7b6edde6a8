package com.zx.taokesdk.core.util.widget.magic;

import com.pq.zc.core.view.indicator.IndicatorBinder;

/**
 * Ties a MagicIndicator to a ViewPager (bind): the app's IndicatorBinder.
 */
public class ViewPagerBinder extends IndicatorBinder {
}
