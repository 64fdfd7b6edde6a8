/*
 * Handles JRTT express ad interaction and render events for one container. Clicks, shows and
 * render failures are only logged under the owner's tag. A successful render places the rendered
 * view in the container and makes the container visible.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final InformationFlowHelper owner;
    final ViewGroup container;

    ExpressInteractionListener(InformationFlowHelper owner, ViewGroup container) {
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
        Log.e(owner.TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e(owner.TAG, " pangolin onRenderSuccess");
        // Clearing first keeps a single ad view when a new ad renders into a reused container.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }
}
