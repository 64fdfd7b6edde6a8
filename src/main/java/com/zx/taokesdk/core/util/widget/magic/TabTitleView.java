package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;

/**
 * A text title with its own colour, size and style when selected: the app's TabTitleView.
 */
public class TabTitleView extends com.pq.zc.core.view.indicator.view.TabTitleView implements IPagerTitleView {

    /**
     * Only a Context constructor exists, so inflating this view from layout XML would fail.
     */
    public TabTitleView(Context context) {
        super(context);
    }
}
