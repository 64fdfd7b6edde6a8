// Stand-in for the Umeng common SDK (com.umeng.umsdk:common's AAR classes fail verification on the JVM):
// keeps the configuration the app sets and logs it through android.util.Log when logging is on. Sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        log("preInit appkey=" + appkey + " channel=" + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        log("init deviceType=" + deviceType + " appkey=" + appKey + " channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        log("encrypt " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        log("processEvent " + enabled);
    }

    public static void log(String msg) {
        if (logEnabled) {
            Log.i(TAG, msg);
        }
    }
}
