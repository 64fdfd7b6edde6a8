package com.pq.zc.core.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip holder: the SDK's MagicIndicator, which shows a CommonNavigator, plus a
 * jump to a page from code.
 */
public class MagicIndicator extends com.zx.taokesdk.core.util.widget.magic.MagicIndicator {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Shows page index as current at once, with no scroll animation.
     */
    public void selectPage(int index) {
        // Selecting first and then scrolling to offset 0 puts the mark exactly on index, even if
        // it was part-way between pages.
        onPageSelected(index);
        onPageScrolled(index, 0f, 0);
    }
}
