package com.pq.zc.core.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Pinduoduo links: opened in the Pinduoduo app through its pinduoduo:// scheme when it is
 * installed, else in the browser.
 */
public class PddUtils {
    private static final String PACKAGE = "com.xunmeng.pinduoduo";

    public static boolean isInstalled(Context context) {
        return AppUtils.isAppInstalled(context, PACKAGE);
    }

    /** https://mobile.yangkeduo.com/goods.html?x opens as pinduoduo://com.xunmeng.pinduoduo/goods.html?x. */
    public static void open(Context context, String url) {
        if (isInstalled(context)) {
            // Only the scheme and host are replaced, and the path and query are kept. A link
            // without http(s):// or // passes unchanged.
            AppLauncher.launchApp(context, PACKAGE, url.replaceFirst("^(https?:)?//[^/]+/?", "pinduoduo://" + PACKAGE + "/"));
        } else {
            AppUtils.openUrl(context, url);
        }
    }

    /** Opens the promotion url, or without one the goods page of goodsSign. */
    public static void open(Context context, String goodsSign, String url) {
        // goodsSign is appended without URL encoding.
        open(context, TextUtils.isEmpty(url) ? "https://mobile.yangkeduo.com/goods.html?goods_sign=" + goodsSign : url);
    }
}
