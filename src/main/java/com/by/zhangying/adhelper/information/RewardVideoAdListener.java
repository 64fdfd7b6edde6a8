/*
 * Listener for a com.qq.e rewarded video load made by RewardVideoHelper, sharing the owner's
 * fields as state. gdtRewardVideoAd is the ad shown, rewarded records whether a reward arrived,
 * and loadCount limits fallback. The ad is shown as soon as its video is cached. On close, the
 * close callback runs first, then the reward callback gets owner.closeReason as an error unless a
 * reward came. On a load error, show orders 1, 2 and 5 fall back to owner.loadPangolinVideo with
 * the same callbacks while loadCount is below 2 and bannerEnabled is on; every other case reports
 * the error to both callbacks.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.util.Log;

import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.sdk.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

class RewardVideoAdListener implements RewardVideoADListener {
    final RewardVideoHelper owner;
    final Activity activity;
    /**
     * Either callback may be null; every use checks before calling.
     */
    final RewardVideoHelper.RewardCallback callback;
    final RewardVideoHelper.AdCloseCallback closeCallback;

    RewardVideoAdListener(RewardVideoHelper owner, Activity activity, RewardVideoHelper.RewardCallback callback, RewardVideoHelper.AdCloseCallback closeCallback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.closeCallback = closeCallback;
    }

    @Override
    public void onADLoad() {
        // The download confirm listener is attached only when the ad exists and
        // AppSettings.rewardEnabled is on.
        if (owner.gdtRewardVideoAd != null && AppSettings.rewardEnabled) {
            owner.gdtRewardVideoAd.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
        }

        Log.i(owner.tag, "onAdLoaded--" + " 广告拉取成功");
    }

    @Override
    public void onVideoCached() {
        // Showing waits for the cached video rather than the load, so play starts from local data.
        owner.gdtRewardVideoAd.showAD(activity);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Set before the callback so that onADClose, which checks it, does not report an error for
        // a rewarded view.
        owner.rewarded = true;
        if (callback != null) {
            callback.onRewarded();
        }
        // The "transId" entry is read only to log it.
        Object transId = map.get("transId");
        Log.i(owner.tag, "onReward " + transId);
    }

    @Override
    public void onVideoComplete() {
        Log.i(owner.tag, "onVideoComplete");
    }

    @Override
    public void onADExpose() {
        Log.i(owner.tag, "onADExpose");
    }

    @Override
    public void onADShow() {
        Log.i(owner.tag, "onADShow");

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onADClose() {
        Log.i(owner.tag, "onClose: ");

        // The close callback always runs before any error for a closed ad.
        if (closeCallback != null) {
            closeCallback.onClosed();
        }
        // Without a reward the close counts as a failure, reported with owner.closeReason.
        if (!owner.rewarded) {
            if (callback != null) {
                callback.onError(owner.closeReason);
            }
        }
    }

    @Override
    public void onError(AdError adError) {
        int showOrder= AppSettings.adShowOrder;
        // Orders 1 and 2 share the same rule as order 5 below. For example, with loadCount 1 and
        // bannerEnabled on, loadPangolinVideo is tried; with loadCount 2, onClosed runs and then
        // onError gets the message.
        if(showOrder==1||showOrder==2) {
            if (owner.loadCount < 2) {
                if (AppSettings.bannerEnabled) {
                    owner.loadPangolinVideo(activity, closeCallback, callback);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onClosed();
                    }
                    if (callback != null) {
                        callback.onError(adError.getErrorMsg());
                    }
                }
            } else {
                if (closeCallback != null) {
                    closeCallback.onClosed();
                }
                if (callback != null) {
                    callback.onError(adError.getErrorMsg());
                }
            }

        }else if(AppSettings.adShowOrder==5){
            if (owner.loadCount < 2) {
                if (AppSettings.bannerEnabled) {
                    owner.loadPangolinVideo(activity, closeCallback, callback);
                } else {
                    if (closeCallback != null) {
                        closeCallback.onClosed();
                    }
                    if (callback != null) {
                        callback.onError(adError.getErrorMsg());
                    }
                }
            } else {
                if (closeCallback != null) {
                    closeCallback.onClosed();
                }
                if (callback != null) {
                    callback.onError(adError.getErrorMsg());
                }
            }

        }else {

            if (closeCallback != null) {
                closeCallback.onClosed();
            }

            if (callback != null) {
                callback.onError(adError.getErrorMsg());
            }
        }
        // Logged in every branch, after the callbacks have run.
        Log.i(owner.tag, "onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
    }

}
