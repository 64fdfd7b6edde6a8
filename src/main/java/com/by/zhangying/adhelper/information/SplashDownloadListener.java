/*
 * Logs download progress events for a JRTT splash ad that uses the download interaction type.
 * SplashLoadListener attaches a new one per loaded ad; the host reference is stored but not read
 * here. Repeated onDownloadActive calls produce a single log line.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class SplashDownloadListener implements TTAppDownloadListener {

    final SplashLoadListener host;

    /**
     * Starts false per instance, so each loaded splash ad logs its first active download once.
     */
    boolean mHasShowDownloadActive;

    SplashDownloadListener(SplashLoadListener host) {
        this.host = host;
        mHasShowDownloadActive = false;
    }

    @Override
    public void onIdle() {}

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!mHasShowDownloadActive) {
            Log.e("CoopenHelper", "JRTT onDownloadActive loading");
            mHasShowDownloadActive = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Pause, failure, finish and install only log; none of them resets the flag.
        Log.e("CoopenHelper", "JRTT onDownloadPaused ");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e("CoopenHelper", "JRTT onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.e("CoopenHelper", "JRTT onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.e("CoopenHelper", "JRTT onInstalled ");
    }
}
