package com.pq.zc.core.base;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * What the app's web screens share: the WebView set-up and calls into the page's JavaScript.
 * Used by BaseH5Activity; meant for its fragment twin too.
 */
public class H5Helper {

    /**
     * JavaScript and DOM storage on, wide view port, no zoom or scroll bars, a transparent
     * background, and the cache used only when asked for. userAgentTag is added to the user agent
     * so the pages can tell where they are shown.
     */
    public static void setup(WebView webView, boolean useCache, String userAgentTag) {
        WebSettings webSettings = webView.getSettings();
        // With useCache false, pages always come from the network and database storage is off as
        // well.
        webSettings.setCacheMode(useCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(useCache);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The tag is appended after a ';' on every call, so running setup twice on one WebView
        // adds it twice.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + userAgentTag);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Remote debugging is on only when the app is debuggable. The setting is static and
        // applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /** Calls funcName(args) in the page, on the UI thread; args is JavaScript source, may be empty. */
    public static void callJs(Activity activity, final WebView webView, String funcName, String args) {
        // Without a WebView or a function name, the call quietly does nothing.
        if (webView == null || funcName == null || funcName.isEmpty()) {
            return;
        }
        // For example, funcName "show" with args "1,'a'" runs show(1,'a'). args is inserted as
        // code, not quoted.
        final String script = funcName + "(" + (args == null ? "" : args) + ")";
        // evaluateJavascript must run on the UI thread. The result is not read.
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }
}
