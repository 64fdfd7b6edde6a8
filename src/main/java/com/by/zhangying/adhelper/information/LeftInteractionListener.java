/*
 * Express ad interaction listener for left-flow TT ads. It logs clicks, shows and render failures,
 * and on render success puts the rendered view into the container and shows it.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class LeftInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final InformationLeftFlowHelper owner;
    final FrameLayout container;

    LeftInteractionListener(InformationLeftFlowHelper owner, FrameLayout container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e(owner.TAG, " pangolin onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e(owner.TAG, " pangolin onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Only logs; the container stays as loadTtAd left it, which is empty.
        Log.e(owner.TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e(owner.TAG, " pangolin onRenderSuccess");
        // Cleared first so the new view is the only child; VISIBLE undoes the GONE set by
        // LeftDislikeListener.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }
}
