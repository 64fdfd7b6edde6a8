/*
 * Hosts a single IPagerNavigator as its only child and forwards pager scroll, selection and
 * scroll-state events to it; events arriving while no navigator is set are dropped.
 */
package com.zx.taokesdk.core.util.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void setNavigator(IPagerNavigator iPagerNavigator) {
        // Setting the same navigator again returns early, so it is not detached and re-added.
        if (mNavigator == iPagerNavigator) {
            return;
        }
        // The old navigator is told it is detached before it is replaced.
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = iPagerNavigator;
        // Children are cleared even when the new navigator is null or not a View, which leaves the
        // indicator empty.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, params);
            // The attach callback runs only after the view is added, and only for navigators that
            // are Views.
            mNavigator.onAttachToMagicIndicator();
        }
    }

}
