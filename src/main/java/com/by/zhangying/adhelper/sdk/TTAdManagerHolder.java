package com.by.zhangying.adhelper.sdk;

import android.content.Context;

import com.by.zhangying.adhelper.config.AppSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle (穿山甲) SDK once and hands out its ad manager.
 */
public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns, so if that init throws, it is tried again on the next
     * call.
     */
    private static boolean initialized;

    /**
     * Null until init() has run.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later calls do nothing, so the first context and config stay.
        if (initialized) {
            return;
        }
        // Apps are downloaded directly only on Wi-Fi.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AppSettings.appKey)
                .appName(AppSettings.appName)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false)
                .build());
        initialized = true;
    }
}
