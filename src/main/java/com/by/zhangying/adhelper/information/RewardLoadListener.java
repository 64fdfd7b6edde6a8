/*
 * Receives the result of one Pangolin reward-video load request and holds the activity and
 * callbacks for that request. On load, it stores the ad on the shared helper and attaches the
 * interaction and download listeners, passing itself so they can reach the same activity,
 * callbacks and helper. On the no-argument cached event, it shows the stored ad and clears it. On
 * error, it either falls back to a GDT load or reports the failure, depending on
 * AppSettings.adShowOrder and helper.loadCount.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.config.AppSettings;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The fields are package-visible and final because the listeners created below read them through
 * this reference.
 */
class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    final Activity activity;
    final RewardVideoHelper.AdCloseCallback closeCallback;
    final RewardVideoHelper.RewardCallback rewardCallback;
    final RewardVideoHelper helper;

    RewardLoadListener(RewardVideoHelper helper, Activity activity, RewardVideoHelper.AdCloseCallback closeCallback, RewardVideoHelper.RewardCallback rewardCallback) {
        this.helper = helper;
        this.activity = activity;
        this.closeCallback = closeCallback;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(helper.tag, "pangolin onError : code = " + code + " message = " + message);
        switch (AppSettings.adShowOrder) {
            case 1:
            case 2:
            case 5:
                // these orders fall back to the GDT video while fewer than two loads were tried
                if (helper.loadCount < 2) {
                    if (AppSettings.interstitialEnabled) {
                        helper.loadGdtVideo(this.activity, this.closeCallback, this.rewardCallback);
                    } else {
                        if (null != this.closeCallback)
                            this.closeCallback.onClosed();
                        if (null != this.rewardCallback)
                            this.rewardCallback.onError(message);
                    }
                } else {
                    if (null != this.closeCallback)
                        this.closeCallback.onClosed();
                    if (null != this.rewardCallback)
                        this.rewardCallback.onError(message);
                }
                break;
            default:
                if (null != this.closeCallback)
                    this.closeCallback.onClosed();
                if (null != this.rewardCallback)
                    this.rewardCallback.onError(message);
                break;
        }
    }

    @Override
    public void onRewardVideoCached() {
        Log.e(helper.tag, "pangolin onRewardVideoCached");
        // rewardVideoAd is set in onRewardVideoAdLoad. If this event comes without it, only a
        // short toast is shown and no callback fires.
        if (this.helper.rewardVideoAd != null) {
            Log.e(helper.tag, "pangolin onRewardVideoCached");
            this.helper.rewardVideoAd.showRewardVideoAd(this.activity);
            // Clearing it means a repeated cached event cannot show the same ad twice; a repeat
            // falls into the toast branch.
            this.helper.rewardVideoAd = null;
        } else {
            Toast.makeText(AdHelper.getContext(), "请先加载广告", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        Log.e(helper.tag, "pangolin onRewardVideoCached - TTRewardVideoAd");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Toast.makeText(AdHelper.getContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
        Log.e(helper.tag, "pangolin onRewardVideoAdLoad");
        // Stored on the shared helper, so a later load replaces it.
        this.helper.rewardVideoAd = ttRewardVideoAd;
        this.helper.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        this.helper.rewardVideoAd.setDownloadListener(new DownloadStatusListener(this));
    }
}
