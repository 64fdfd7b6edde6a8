/*
 * Handles the user's choice in the dislike dialog of an express ad: picking any reason empties
 * that ad's container and hides it, while cancel and show do nothing.
 */
package com.by.zhangying.adhelper.information;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final InformationFlowHelper owner;
    final ViewGroup container;
    DislikeCallback(InformationFlowHelper owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // GONE also frees the layout space the ad took.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
