package com.pq.zc.core.wechat;

import android.content.Context;

import com.pq.zc.core.util.AppLauncher;

/** WeChat from the app; no WeChat SDK is used, the installed app is opened. */
public class WechatHelper {
    /**
     * This package id is the one looked up when the installed app is launched.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Opens WeChat's start screen; without WeChat installed the user is told so. */
    public static void openWechat(Context context) {
        AppLauncher.launchApp(context, WECHAT_PACKAGE, null);
    }
}
