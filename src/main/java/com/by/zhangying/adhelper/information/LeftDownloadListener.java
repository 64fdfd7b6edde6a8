/*
 * Download progress listener for left-flow TT ads of the download interaction type. Only
 * onDownloadActive does anything: it raises owner.isDownloading. Idle, pause, failure, finish and
 * install are empty.
 */
package com.by.zhangying.adhelper.information;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class LeftDownloadListener implements TTAppDownloadListener {

    final InformationLeftFlowHelper owner;

    LeftDownloadListener(InformationLeftFlowHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The flag only ever goes to true here. No method of this listener clears it, so it stays
        // true after pause, failure, finish or install.
        if (!owner.isDownloading) {
            owner.isDownloading = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
