package com.pq.zc.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pq.zc.core.bean.user.UserBean;

/** Addresses of the app's web pages; the user's pages carry pid and utoken. */
public class AgreementLinks {
    private static final String H5 = "https://h5.coupon-backend.example";
    private static final String FREE_DRAW = "https://h5.shop-portal.example/mfc";

    public static String userAgreementUrl(Context context) {
        return H5 + "/agreement/user.html?package=" + context.getPackageName();
    }

    public static String privacyPolicyUrl(Context context) {
        return H5 + "/agreement/privacy.html?package=" + context.getPackageName();
    }

    /** The free-draw (免费抽) page of the user. */
    public static String buildUserUrl(Context context, UserBean user) {
        return appendUser(FREE_DRAW, user);
    }

    /** A bottom button's page: its url, its own query parameters, then the user's. */
    public static String buildPageUrl(Context context, String pageUrl, String requestParams, UserBean user) {
        // A null or empty page url is returned as it is, with no parameters added.
        if (TextUtils.isEmpty(pageUrl)) {
            return pageUrl;
        }
        String url = TextUtils.isEmpty(requestParams) ? pageUrl : join(pageUrl, requestParams);
        // Without a user the page gets only its own parameters. pid and utoken always come last.
        return user == null ? url : appendUser(url, user);
    }

    public static String getMiaoshaUrl() {
        return H5 + "/miaosha/index.html";
    }

    /** The category (超级分类) page. */
    public static String getDefaultUrl() {
        return "https://mall.example/mall/classify/classify?";
    }

    private static String appendUser(String url, UserBean user) {
        // user must not be null here.
        return join(url, "pid=" + user.getPid() + "&utoken=" + user.getUtoken());
    }

    private static String join(String url, String query) {
        // Picks the separator from the url. None after a trailing ? or &, & when a query already
        // exists, else ?. E.g. "a?x=1" with "b=2" gives "a?x=1&b=2".
        return url + (url.endsWith("?") || url.endsWith("&") ? "" : url.contains("?") ? "&" : "?") + query;
    }
}
