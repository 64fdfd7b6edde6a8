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

    /**
     * Scroll callbacks are forwarded to the navigator and ignored while none is set.
     */
    public void onPageScrollStateChanged(int i) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(i);
        }
    }

    public void onPageScrolled(int pos, float v, int pos2) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(pos, v, pos2);
        }
    }

    public void onPageSelected(int pos) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(pos);
        }
    }

    public void setNavigator(IPagerNavigator iPagerNavigator) {
        // Setting the same navigator again is a no-op, so it is not detached and attached again.
        if (mNavigator == iPagerNavigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = iPagerNavigator;
        // Removes the old navigator's view; a navigator that is not a View stays stored but is
        // never added and never told it is attached.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, params);
            // Attach is reported only after the view has been added to this layout.
            mNavigator.onAttachToMagicIndicator();
        }
    }

}
