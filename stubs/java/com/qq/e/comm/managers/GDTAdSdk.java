// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): an ad service,
// so only a plain offline stand-in. Ads report "not initialized" until init has run.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "init appId=" + appId);
        GDTAdSdk.appId = appId;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
