/*
 * Binds HtmlActivity's back icon, title and WebView by id from the root view and gives the back
 * icon an HtmlClickListener. unbind nulls those fields, detaches the listener and throws if the
 * bindings were already cleared.
 */
package com.pq.zc.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HtmlActivity_ViewBinding implements Unbinder {
    private HtmlActivity target;
    /**
     * Kept only so unbind can detach the back icon's listener.
     */
    private View viewLocalHtmlBack;

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.local_html_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.local_html_back, "field 'mBack'", ImageView.class);
        this.viewLocalHtmlBack = view;
        view.setOnClickListener(new HtmlClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.local_html_title, "field 'mTitle'", TextView.class);
        // The WebView is looked up and cast in one step, and the lookup fails if the id is absent.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.local_html_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBack = null;
        target.mTitle = null;
        target.mWebView = null;
        this.viewLocalHtmlBack.setOnClickListener(null);
        this.viewLocalHtmlBack = null;
    }
}
