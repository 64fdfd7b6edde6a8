/*
 * Load listener for com.qq.e native express ads in the left flow. One is made per initAd call and
 * bound to that call's container. A loaded list goes straight to owner.showAd, and a no-ad result
 * only logs, leaving the container as it was. Closing is the only other callback that acts;
 * render, exposure, click and overlay events do nothing.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class LeftTencentAdListener implements NativeExpressAD.NativeExpressADListener {

    final InformationLeftFlowHelper owner;
    final FrameLayout container;

    LeftTencentAdListener(InformationLeftFlowHelper owner, FrameLayout container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(owner.TAG, "tencent noAD:"+adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // showAd ignores an empty list and otherwise shows only the first view.
        owner.showAd(list, container);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Acts only when the owner has a current view with children. It then destroys the view
        // that was closed and empties the container; otherwise closing leaves everything as it is.
        if (owner.adView != null && owner.adView.getChildCount() > 0) {
            nativeExpressADView.destroy();
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
