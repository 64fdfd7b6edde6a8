/*
 * An empty frame that the ad helper fills with an ad the first time its cell is bound.
 */
package com.pq.zc.center.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.AdHelper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/** A feed ad slot of the me tab, filled once by the ad helper. */
public class MyAdvContentView extends FrameLayout implements ITangramViewLifeCycle {

    public MyAdvContentView(Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        // A child means an ad is already in place, so rebinding the view asks for no second one; a
        // context that is not an Activity gets no ad at all.
        if (getChildCount() == 0 && getContext() instanceof Activity) {
            AdHelper.getInstance().showAd((Activity) getContext(), this, 0);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
