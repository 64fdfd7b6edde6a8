package com.zx.taokesdk.core.util.widget.magic;

/**
 * One title of a MagicNavigator: the app's title type.
 */
public interface IPagerTitleView extends com.pq.zc.core.view.indicator.base.IPagerTitleView {
}
