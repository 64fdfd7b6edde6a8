/*
 * Video callbacks for com.qq.e native video ads in the left flow. InformationLeftFlowHelper keeps
 * a single instance in its mediaListener field and attaches it in showAd only when the ad's
 * pattern type is NATIVE_VIDEO. Error, page open, page close, loading and ready only write an info
 * log under owner.TAG. Pause, complete, cached, start and init do nothing. No callback changes the
 * owner's fields or the container, so video events never remove or replace the shown ad.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class LeftMediaListener implements NativeExpressMediaListener {

    final InformationLeftFlowHelper owner;

    LeftMediaListener(InformationLeftFlowHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // A video error is only logged; the ad view stays in the container.
        Log.i(owner.TAG, "onVideoError");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        Log.i(owner.TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        Log.i(owner.TAG, "onVideoPageClose");
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        Log.i(owner.TAG, "onVideoLoading");
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        // Marks only that the video is ready to play.
        Log.i(owner.TAG, "onVideoReady");
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }
}
