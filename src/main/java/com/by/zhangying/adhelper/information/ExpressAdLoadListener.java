/*
 * Receives the JRTT express ad load result for one container and activity. On success the first ad
 * in the list is stored in the owner's expressAd field, bound to the container and activity
 * through bindExpressAd, then rendered. Errors are only logged under the owner's tag.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    final InformationFlowHelper owner;
    final ViewGroup container;
    final Activity activity;

    ExpressAdLoadListener(InformationFlowHelper owner, ViewGroup container, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(owner.TAG, "onError ： code = " + code + " message = " + message);

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Log.e(owner.TAG, "onNativeExpressAdLoad ： ads = " + ads.size());
        // An empty list leaves the container and expressAd unchanged.
        if (ads == null || ads.size() <= 0) {
            return;
        }
        // Only the first ad is used; any further ads in the list are dropped.
        owner.expressAd = ads.get(0);
        owner.bindExpressAd(owner.expressAd, container, activity);
        owner.expressAd.render();
    }
}
