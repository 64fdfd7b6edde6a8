/*
 * Logs each download stage of an app advertised in the Pangle splash under the splash screen's
 * tag. Progress, which can be reported many times, is logged only on its first report.
 */
package com.by.zhangying.adhelper.activity;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs the download of an app advertised by the Pangle splash; the progress only once.
 */
class JrttAppDownloadListener implements TTAppDownloadListener {
    final JrttSplashListener host;
    /**
     * Stays true for the listener's lifetime, so later progress reports through the same listener
     * are not logged.
     */
    boolean activeLogged;

    JrttAppDownloadListener(JrttSplashListener host) {
        this.host = host;
    }

    /**
     * The idle state is not logged.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!activeLogged) {
            // Every stage is logged with Log.e, so these lines appear at error level.
            Log.e("SplashJrttActivity", "JRTT onDownloadActive " + appName);
            activeLogged = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e("SplashJrttActivity", "JRTT onDownloadPaused " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.e("SplashJrttActivity", "JRTT onDownloadFailed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.e("SplashJrttActivity", "JRTT onDownloadFinished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.e("SplashJrttActivity", "JRTT onInstalled " + appName);
    }
}
