/*
 * Exposes native calls to page JavaScript. Each navigation call builds an Intent for one of the
 * SDK's activities, with its arguments as extras. It adds the header config when there is one and
 * starts the activity on the UI thread of the activity the bridge was built with. close runs the
 * given action on the UI thread and does nothing when that action is null.
 */
package com.zx.taokesdk.core.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.activity.TKCategoryActivity;
import com.zx.taokesdk.core.activity.TKDetailActivity;
import com.zx.taokesdk.core.activity.TKH5Activity;
import com.zx.taokesdk.core.activity.TKMaterialActivity;

/**
 * The SDK's pages reach the native screens through the global "tksdk" object: goods detail, a
 * category's goods, a material list, another page, and closing the page.
 */
public class TKJsBridge {
    private final Activity activity;
    private final HeadConfig head;
    /**
     * Action run by close(); it may be null, and then close() has no effect.
     */
    private final Runnable close;

    TKJsBridge(Activity activity, HeadConfig head, Runnable close) {
        this.activity = activity;
        this.head = head;
        this.close = close;
    }

    @JavascriptInterface
    public void detail(String sid) {
        Intent intent = new Intent(activity, TKDetailActivity.class);
        intent.putExtra("sid", sid);
        start(intent);
    }

    @JavascriptInterface
    public void category(String cid, String keyword) {
        Intent intent = new Intent(activity, TKCategoryActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("keyword", keyword);
        start(intent);
    }

    @JavascriptInterface
    public void material(String mid, String title) {
        Intent intent = new Intent(activity, TKMaterialActivity.class);
        // The type extra is fixed at 0 for every material call that comes from a page.
        intent.putExtra("type", 0);
        intent.putExtra("mid", mid);
        intent.putExtra("title", title);
        start(intent);
    }

    @JavascriptInterface
    public void open(String url, String title) {
        Intent intent = new Intent(activity, TKH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(intent);
    }

    @JavascriptInterface
    public void close() {
        if (close != null) activity.runOnUiThread(close);
    }

    // 页面的调用来自 JS 线程, 界面在主线程打开
    private void start(Intent intent) {
        // Added only when set, so the opened screen gets no head extra at all rather than a null
        // one.
        if (head != null) intent.putExtra("head", head);
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }
}
