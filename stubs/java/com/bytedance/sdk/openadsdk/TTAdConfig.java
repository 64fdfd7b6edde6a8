// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// the SDK start settings, kept as given.
package com.bytedance.sdk.openadsdk;

/**
 * Builder copies every setting into the config, but only the app ID and app name are read, by
 * TTAdSdk.init for a log line. Debug, texture view, notify, multi-process and the download network
 * types change nothing here.
 */
public final class TTAdConfig {
    final String appId;
    final String appName;
    final boolean useTextureView;
    final boolean allowShowNotify;
    final boolean debug;
    final int[] directDownloadNetworkTypes;
    final boolean supportMultiProcess;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        useTextureView = b.useTextureView;
        allowShowNotify = b.allowShowNotify;
        debug = b.debug;
        directDownloadNetworkTypes = b.directDownloadNetworkTypes;
        supportMultiProcess = b.supportMultiProcess;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useTextureView;
        private boolean allowShowNotify = true;
        private boolean debug;
        private int[] directDownloadNetworkTypes = new int[0];
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkTypes = types;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
