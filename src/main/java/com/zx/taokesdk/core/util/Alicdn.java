package com.zx.taokesdk.core.util;

import android.text.TextUtils;

/**
 * 阿里图片服务: a picture on alicdn can be asked for at a given size, as webp.
 */
public class Alicdn {

    public static String webp(String url, int size) {
        // Empty, non-alicdn and already-webp links come back unchanged, so applying this twice
        // never doubles the suffix.
        if (TextUtils.isEmpty(url) || !url.contains("alicdn.com") || url.endsWith(".webp")) {
            return url;
        }
        // "…/a.jpg" at 300 becomes "…/a.jpg_300x300.jpg_.webp".
        return url + "_" + size + "x" + size + ".jpg_.webp";
    }
}
