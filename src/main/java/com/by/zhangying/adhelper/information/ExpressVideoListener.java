/*
 * Receives video playback events for a Tencent express ad and writes a log line under
 * InformationFlowHelper's TAG for loading, ready, video page open and close, and errors. The owner
 * is held only to read that tag. Init, cached, start, pause and complete have empty bodies, and no
 * playback state is kept.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class ExpressVideoListener implements NativeExpressMediaListener {

    final InformationFlowHelper owner;
    ExpressVideoListener(InformationFlowHelper owner) {
        this.owner = owner;

    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        Log.i(owner.TAG, "onVideoLoading");
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {

    }

    /**
     * 广告视频准备完毕
     */
    @Override
    public void onVideoReady(NativeExpressADView adView, long videoDuration) {
        // videoDuration is not logged.
        Log.i(owner.TAG, "onVideoReady");
    }

    /**
     * 当广告播放页被打开时回调
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        Log.i(owner.TAG, "onVideoPageOpen");
    }

    /**
     * 当广告播放页被关闭时回调
     */
    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        Log.i(owner.TAG, "onVideoPageClose");
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {

    }

    /**
     * 广告播放错误回调
     */
    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {
        // Only the event name is logged; adError's code and message are not written.
        Log.i(owner.TAG, "onVideoError");
    }

}
