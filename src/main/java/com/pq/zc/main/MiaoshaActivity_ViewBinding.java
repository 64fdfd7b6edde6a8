/*
 * Binds MiaoshaActivity's webview field to R.id.miaosha_web and clears it in unbind. The lookup
 * throws if the view is missing or is not a WebView, and a second unbind throws.
 */
package com.pq.zc.main;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiaoshaActivity_ViewBinding implements Unbinder {
    private MiaoshaActivity target;

    @UiThread
    public MiaoshaActivity_ViewBinding(MiaoshaActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.miaosha_web, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiaoshaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
