/*
 * Base for the SDK's web screens, built on TKBaseActivity. initWebView configures getWebView's
 * settings and, when JavaScript is on, registers a TKJsBridge under "tksdk" along with the
 * subclass's own interfaces. The chrome and client fields forward progress, title and main-frame
 * errors to overridable hooks; nothing here attaches them to the web view. On a main-frame error,
 * the base empty view is added beside the web view once and shown as a network error. Tapping it
 * hides the view and calls onPageRefresh.
 */
package com.zx.taokesdk.core.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.taokesdk.HeadConfig;

/**
 * The SDK's web screens: the web view's settings and the "tksdk" bridge, progress and title from
 * the page, and an error view (tap to reload) when the page fails to load.
 */
public abstract class TKBaseH5Activity extends TKBaseActivity {

    /**
     * Passed to the bridge when initWebView runs, so it must be set before that call to reach the
     * bridge.
     */
    protected HeadConfig mHeadConfig;
    private View mErrorView;

    protected abstract WebView getWebView();

    protected abstract void addJavascript();

    protected void onPageClose() {
    }

    protected void onPageRefresh() {
    }

    protected void onProgress(int newProgress) {
    }

    protected void onRecTitle(WebView view, String title) {
    }

    /**
     * How the error view sits: 1 centred in the page, 0 at its top.
     */
    protected int errorType() {
        return 1;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView(boolean javascript) {
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(javascript);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (javascript) {
            // The bridge receives onPageClose as a callback, so the page's script can trigger the
            // subclass's close handling.
            getWebView().addJavascriptInterface(new TKJsBridge(this, mHeadConfig, this::onPageClose), "tksdk");
            addJavascript();
        }
    }

    protected WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onRecTitle(view, title);
        }
    };

    protected WebViewClient client = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error view; failed images or scripts inside the
            // page are ignored.
            if (request.isForMainFrame()) onPageError();
        }
    };

    // 加载失败
    private void onPageError() {
        WebView web = getWebView();
        // The error view can only be hosted when the web view sits inside a ViewGroup; otherwise
        // the error is dropped.
        if (web == null || !(web.getParent() instanceof ViewGroup)) return;
        // The error view is created and added once, then reused on every later failure.
        if (mErrorView == null) {
            ViewGroup parent = (ViewGroup) web.getParent();
            mErrorView = getEmptyView(parent);
            parent.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
        // Error code 1 selects the network-error text and icon, and errorType decides whether the
        // view is centred.
        onDataError("", 1, errorType());
    }

    @Override
    protected void onEmptyClicked(int errorCode) {
        // mErrorView is set here, since this handler is attached only through onDataError, which
        // runs after the view exists.
        mErrorView.setVisibility(View.GONE);
        onPageRefresh();
    }
}
