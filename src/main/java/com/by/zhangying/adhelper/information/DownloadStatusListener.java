/*
 * Receives download events for the reward video from the ad SDK's download listener. It reaches
 * the shared RewardVideoHelper through the RewardLoadListener it was built with. It keeps one
 * flag, helper.downloadActive, and logs the other transitions.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class DownloadStatusListener implements TTAppDownloadListener {
    final RewardLoadListener loadListener;

    DownloadStatusListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
        // Clearing the flag lets the next onDownloadActive log again.
        this.loadListener.helper.downloadActive = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the first call after the flag is cleared logs; later progress calls while it stays
        // true do nothing. The flag lives on the singleton helper, so it carries across loads.
        if (!this.loadListener.helper.downloadActive) {
            this.loadListener.helper.downloadActive = true;
            Log.e(this.loadListener.helper.tag, "pangolin onDownloadActive");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e(this.loadListener.helper.tag, "pangolin onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e(this.loadListener.helper.tag, "pangolin onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.e(this.loadListener.helper.tag, "pangolin onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.e(this.loadListener.helper.tag, "pangolin onInstalled");
    }
}
