/*
 * Connects one container to a Tencent native express ad request: the container given at
 * construction travels with each loaded list to the owner, and is emptied when an ad closes. A
 * missing ad is logged under the owner's TAG. Render, exposure, click and overlay events have
 * empty bodies.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Tencent express ad callbacks for one container. Loaded ads go to
 * InformationFlowHelper.showAd, and most other events are ignored.
 */
class TencentExpressListener implements NativeExpressAD.NativeExpressADListener {

    final InformationFlowHelper owner;
    final ViewGroup container;

    TencentExpressListener(InformationFlowHelper owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    /**
     * 广告加载成功回调
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The list is forwarded as received, with no null or empty check here, together with this
        // listener's container.
        owner.showAd(adList, container);
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (null != adView) {
            // A closed view with no children is neither destroyed nor removed, so the container
            // keeps whatever it holds.
            if (adView.getChildCount() > 0) {
                adView.destroy();
                container.removeAllViews();
            }
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        // The message text comes from AdError's string form; code and message are not read
        // separately.
        Log.e(owner.TAG, "tencent noAD:" + adError);
    }
}
