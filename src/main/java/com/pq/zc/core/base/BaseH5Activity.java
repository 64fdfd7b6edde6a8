package com.pq.zc.core.base;

import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A screen built around one WebView (bound by the subclass's layout). initView sets the view up,
 * adds the "base" JavaScript bridge, lets the subclass add its own in onWebViewReady and then
 * routes the page's events to the hooks below; the subclass loads its url after super.initView or
 * super.initWebView.
 */
public abstract class BaseH5Activity extends BaseActivity {

    protected abstract WebView getWebView();

    /** Whether the page may come from the WebView cache. */
    protected abstract boolean isCacheEnabled();

    /** Returns true when the subclass handled the url itself, so the WebView does not load it. */
    protected abstract boolean shouldOverrideUrl(String url);

    protected abstract void onPageFinished(String url);

    /** Load progress of the page, 0 to 100. */
    protected abstract void onProgress(int progress);

    /** The page asked to be refreshed. */
    protected abstract void onPageRefresh();

    /** A WebViewClient ERROR_* code for the main page. */
    protected abstract void onReceivedError(int errorCode);

    /** An SslError primary error; the load is cancelled. */
    protected abstract void onSslError(int primaryError);

    protected abstract void onTitleReceived(String title);

    /** An HTTP status of 400 or more for the main page. */
    protected abstract void onHttpError(int statusCode);

    @Override
    protected void initView() {
        super.initView();
        this.initWebView();
    }

    protected void initWebView() {
        WebView webView = this.getWebView();
        H5Helper.setup(webView, this.isCacheEnabled(), "AndroidActivity");
        // Page JavaScript calls these methods as base.detail(...) and base.refresh().
        webView.addJavascriptInterface(new JsBridge(), "base");
        // Runs before the clients are set, so a client a subclass sets here is replaced by the two
        // below.
        this.onWebViewReady();
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    /** The view is set up and the base bridge added; subclasses add their own bridges here. */
    protected void onWebViewReady() {
    }

    /**
     * The page asked for a goods detail (bridge call base.detail). Subclasses open the detail
     * screen.
     */
    protected void openDetail(String sid, int fcode, int shopType) {
    }

    /** Calls the page's JavaScript function funcName(). */
    protected void callback(String funcName) {
        H5Helper.callJs(this, this.getWebView(), funcName, "");
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first.
        WebView webView = this.getWebView();
        // getWebView may give null when back comes before the view is bound; then back acts as in
        // BaseActivity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class JsBridge {

        @JavascriptInterface
        public void detail(final String sid, final int fcode, final int shopType) {
            // Bridge methods run on a WebView background thread, so the work is posted to the UI
            // thread.
            BaseH5Activity.this.runOnUiThread(() -> BaseH5Activity.this.openDetail(sid, fcode, shopType));
        }

        @JavascriptInterface
        public void refresh() {
            // Posted to the UI thread for the same reason as detail.
            BaseH5Activity.this.runOnUiThread(BaseH5Activity.this::onPageRefresh);
        }
    }

    private class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the string variant is overridden; the platform's default request variant calls
            // it.
            return BaseH5Activity.this.shouldOverrideUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseH5Activity.this.onPageFinished(url);
        }

        // The request-based variant forwards main-page errors here on API 23 and later.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            BaseH5Activity.this.onReceivedError(errorCode);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Errors for images, scripts and other subresources are ignored; only the main page
            // reaches onHttpError.
            if (request.isForMainFrame()) {
                BaseH5Activity.this.onHttpError(errorResponse.getStatusCode());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelled rather than proceeded, so a page with a bad certificate is never loaded;
            // the subclass is told afterwards.
            handler.cancel();
            BaseH5Activity.this.onSslError(error.getPrimaryError());
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BaseH5Activity.this.onProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            BaseH5Activity.this.onTitleReceived(title);
        }
    }
}
