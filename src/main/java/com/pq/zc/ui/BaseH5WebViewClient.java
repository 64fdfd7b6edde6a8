package com.pq.zc.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the page's loading events from the WebView to the fragment's hooks; the fragment decides
 * which links it opens itself.
 */
class BaseH5WebViewClient extends WebViewClient {
  final BaseH5Fragment fragment;

  BaseH5WebViewClient(BaseH5Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // shouldOverrideUri runs only when shouldOverrideUrl returned false; true from either keeps
    // the WebView from loading the link itself.
    return fragment.shouldOverrideUrl(url) || fragment.shouldOverrideUri(Uri.parse(url));
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    fragment.onPageStarted(url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    fragment.onPageFinished(url);
  }

  // Only the page itself counts; a failing image or script inside it is not reported.
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    if (request.isForMainFrame()) {
      fragment.onReceivedError(error.getErrorCode());
    }
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    // Same rule for HTTP errors: a 404 for the page is reported, a 404 for an image inside it is
    // not.
    if (request.isForMainFrame()) {
      fragment.onHttpError(errorResponse.getStatusCode());
    }
  }
}
