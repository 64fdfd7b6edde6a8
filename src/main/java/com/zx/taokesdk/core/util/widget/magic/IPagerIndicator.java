package com.zx.taokesdk.core.util.widget.magic;

/**
 * The mark a MagicNavigator draws over its titles: the app's indicator type.
 */
public interface IPagerIndicator extends com.pq.zc.core.view.indicator.base.IPagerIndicator {
}
