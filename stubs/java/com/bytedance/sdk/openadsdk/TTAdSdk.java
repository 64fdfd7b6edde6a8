// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// an ad service, so only a plain offline stand-in. init keeps the config and the one ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    /**
     * The context is ignored and nothing starts, unlike Pangle, which starts its SDK here.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
        adManager = new TTAdManager();
        return adManager;
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
