package com.zx.taokesdk.core.base;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.taokesdk.HeadConfig;

/**
 * The SDK's web tabs: the web view's settings and the "tksdk" bridge, and the page's progress.
 */
public abstract class TKBaseH5Fragment extends TKBaseFragment {

    protected HeadConfig mHeadConfig;

    public TKBaseH5Fragment() {
    }

    public TKBaseH5Fragment(String url, HeadConfig headConfig) {
        mHeadConfig = headConfig;
    }

    protected abstract WebView getWebView();

    protected abstract void addJavascript();

    protected void onPageRefresh() {
    }

    protected void onProgress(int progress) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView(boolean javascript) {
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(javascript);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (javascript) {
            getWebView().addJavascriptInterface(new TKJsBridge(getActivity(), mHeadConfig, null), "tksdk");
            addJavascript();
        }
    }

    protected WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onProgress(newProgress);
        }
    };

    protected WebViewClient client = new WebViewClient();
}
