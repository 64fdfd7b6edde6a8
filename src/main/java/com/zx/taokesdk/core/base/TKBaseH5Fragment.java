/*
 * Base for fragments that show a page in a web view. A subclass supplies the WebView and calls
 * initWebView. That method applies the settings and, when JavaScript is on, registers the native
 * bridge and then the subclass's own interfaces. The header config comes in through the
 * constructor and is restored from the arguments in initData. The chrome client passes load
 * progress on to onProgress, which subclasses may override.
 */
package com.zx.taokesdk.core.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.taokesdk.HeadConfig;

/**
 * The SDK's web tabs: the web view's settings and the "tksdk" bridge, and the page's progress.
 */
public abstract class TKBaseH5Fragment extends TKBaseFragment {

    /**
     * Header config handed to the bridge; it stays null until the two-argument constructor or
     * initData sets it.
     */
    protected HeadConfig mHeadConfig;

    public TKBaseH5Fragment() {
    }

    public TKBaseH5Fragment(String url, HeadConfig headConfig) {
        mHeadConfig = headConfig;
        // Kept in the arguments as well, so a page the system re-creates through the no-argument
        // constructor reads them back in initData.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("head", headConfig);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the constructor's value with the one in the arguments, which the two-argument
        // constructor filled.
        if (getArguments() != null) {
            mHeadConfig = (HeadConfig) getArguments().getSerializable("head");
        }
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
            // The bridge is built with mHeadConfig as it is at this moment, so initData must have
            // run first. It is registered before addJavascript, so a subclass's interfaces are
            // added after "tksdk".
            getWebView().addJavascriptInterface(new TKJsBridge(getActivity(), mHeadConfig, null), "tksdk");
            addJavascript();
        }
    }

    /**
     * Nothing in this class attaches it to the web view. Once a subclass attaches it, onProgress
     * receives each new progress value, from 0 to 100.
     */
    protected WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onProgress(newProgress);
        }
    };

    protected WebViewClient client = new WebViewClient();
}
