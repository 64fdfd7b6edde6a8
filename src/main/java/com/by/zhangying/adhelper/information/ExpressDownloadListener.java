/*
 * Passes download events for an express ad back to InformationFlowHelper through its isDownloading
 * field. Only the active-download callback has a body; idle, pause, failure, finish and install
 * are empty.
 */
package com.by.zhangying.adhelper.information;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class ExpressDownloadListener implements TTAppDownloadListener {
    final InformationFlowHelper owner;

    ExpressDownloadListener(InformationFlowHelper host) {
        this.owner = host;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Sets owner.isDownloading once a download becomes active. This listener never clears it
        // again.
        if (!owner.isDownloading) {
            owner.isDownloading = true;
        }
    }

    /**
     * Pausing leaves isDownloading set.
     */
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    /**
     * A failed download also leaves the flag true, as do finish and install.
     */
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
