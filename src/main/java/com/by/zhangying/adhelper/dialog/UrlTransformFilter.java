/*
 * Linkify transform that ignores the url argument and returns the whole matched text; it keeps the
 * task that created it.
 */
package com.by.zhangying.adhelper.dialog;

import android.text.util.Linkify;

import java.util.regex.Matcher;

class UrlTransformFilter implements Linkify.TransformFilter {
    final AdInfoLoadTask owner;

    UrlTransformFilter(AdInfoLoadTask task) {
        owner = task;
    }

    public final String transformUrl(Matcher match, String url) {
        return match.group();
    }
}
