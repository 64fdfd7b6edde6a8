package com.pq.zc.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pq.zc.core.util.AppUtils;

/**
 * Keeps web links inside the page's WebView; any other scheme (tel:, mailto:, an app's own scheme)
 * goes to the app that takes it.
 */
class HtmlWebViewClient extends WebViewClient {
  final Activity activity;

  HtmlWebViewClient(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning false lets the WebView load the link itself. Only links that isInvalidUrl flags go
    // to openUrl.
    if (!AppUtils.isInvalidUrl(url)) {
      return false;
    }
    AppUtils.openUrl(activity, url);
    return true;
  }
}
