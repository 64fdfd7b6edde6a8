/*
 * Handles playback events for a loaded reward video and turns them into the caller's callbacks,
 * reading and writing state on the shared RewardVideoHelper. onRewardVerify records in
 * helper.rewarded whether the reward was granted, and fires onRewarded. onAdClose always reports
 * the close first, then reports an error if no reward was recorded. The load methods reset
 * rewarded, so onRewardVerify must arrive before onAdClose for a close to count as rewarded.
 * onVideoError may start a GDT load instead of failing, depending on AppSettings.adShowOrder and
 * helper.loadCount.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;

import com.by.zhangying.adhelper.config.AppSettings;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardLoadListener loadListener;

    RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Log.e(this.loadListener.helper.tag, "pangolin onAdShow");
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e(this.loadListener.helper.tag, "pangolin onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Log.e(this.loadListener.helper.tag, "pangolin onAdClose");
        // The close callback fires before any reward error, so callers see the close first.
        if (null != this.loadListener.closeCallback)
            this.loadListener.closeCallback.onClosed();
        // If onRewardVerify never came or passed false, rewarded is still false from the load
        // reset, and onError receives closeReason.
        if (!this.loadListener.helper.rewarded) {
            if (null != this.loadListener.rewardCallback)
                this.loadListener.rewardCallback.onError(this.loadListener.helper.closeReason);
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e(this.loadListener.helper.tag, "pangolin onVideoComplete");
    }

    @Override
    public void onVideoError() {
        Log.e(this.loadListener.helper.tag, "pangolin onVideoError");
        switch (AppSettings.adShowOrder) {
            case 1:
            case 2:
            case 5:
                // these orders fall back to the GDT video while fewer than two loads were tried
                if (this.loadListener.helper.loadCount < 2) {
                    // The same flag gates GDT in showRewardVideo; without it, this path reports
                    // the failure instead of falling back.
                    if (AppSettings.interstitialEnabled) {
                        this.loadListener.helper.loadGdtVideo(this.loadListener.activity, this.loadListener.closeCallback, this.loadListener.rewardCallback);
                    } else {
                        if (null != this.loadListener.closeCallback)
                            this.loadListener.closeCallback.onClosed();
                        if (null != this.loadListener.rewardCallback)
                            this.loadListener.rewardCallback.onError("onVideoError");
                    }
                } else {
                    if (null != this.loadListener.closeCallback)
                        this.loadListener.closeCallback.onClosed();
                    if (null != this.loadListener.rewardCallback)
                        this.loadListener.rewardCallback.onError("onVideoError");
                }
                break;
            default:
                if (null != this.loadListener.closeCallback)
                    this.loadListener.closeCallback.onClosed();
                if (null != this.loadListener.rewardCallback)
                    this.loadListener.rewardCallback.onError("onVideoError");
                break;
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        String log = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
        Log.e(this.loadListener.helper.tag, "Callback --> " + log);
        // This overwrites any earlier value, so a false verify keeps the later close reporting an
        // error.
        this.loadListener.helper.rewarded = rewardVerify;
        // onRewarded fires here, before onAdClose.
        if (this.loadListener.helper.rewarded) {
            if (null != this.loadListener.rewardCallback)
                this.loadListener.rewardCallback.onRewarded();
        }
    }

    @Override
    public void onSkippedVideo() {
        Log.e(this.loadListener.helper.tag, "pangolin onSkippedVideo");
    }
}
