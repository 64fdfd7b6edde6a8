/*
 * Dislike callback for left-flow TT ads. Only choosing a reason acts; show and cancel do nothing.
 */
package com.by.zhangying.adhelper.information;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class LeftDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    final InformationLeftFlowHelper owner;
    final FrameLayout container;

    LeftDislikeListener(InformationLeftFlowHelper owner, FrameLayout container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        //用户选择不喜欢原因后，移除广告展示
        container.removeAllViews();
        // Stays GONE until LeftInteractionListener.onRenderSuccess sets it VISIBLE after a later
        // successful render.
        container.setVisibility(View.GONE);

    }

    @Override
    public void onCancel() {
    }
}
