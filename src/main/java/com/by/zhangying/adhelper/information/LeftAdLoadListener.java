/*
 * Takes TT express ad load results for InformationLeftFlowHelper. It keeps the first ad on the
 * owner, binds the owner's listeners to it and starts rendering; the rendered view reaches the
 * container through LeftInteractionListener.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class LeftAdLoadListener implements TTAdNative.NativeExpressAdListener {

    final InformationLeftFlowHelper owner;
    final FrameLayout container;
    final Activity activity;

    LeftAdLoadListener(InformationLeftFlowHelper owner, FrameLayout container, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // Only logs. loadTtAd already emptied the container, so it stays empty after a failed
        // load.
        Log.e(owner.TAG, "onError ： code = " + code + " message = " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Log.e(owner.TAG, "onError ： ads = " + ads.size());
        if (ads == null || ads.size() == 0) {
            return;
        }
        // Only the first ad is used, and it replaces whatever owner.expressAd held before.
        owner.expressAd = ads.get(0);
        // Binding comes before render so the interaction listener is in place for the render
        // callbacks.
        owner.bindExpressAd(owner.expressAd, container,activity);
        owner.expressAd.render();
    }
}
