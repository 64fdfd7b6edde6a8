package com.pq.zc.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * H5Activity's links as on the agreement pages, with its progress bar following each page load
 * and going a second after its end.
 */
class H5WebViewClient extends HtmlWebViewClient {
  final H5Activity h5Activity;

  H5WebViewClient(H5Activity activity) {
    super(activity);
    this.h5Activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Every new load restarts the bar at 5, also after the previous page left it at 100.
    h5Activity.progress = 5;
    h5Activity.updateProgress();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    h5Activity.progress = 100;
    h5Activity.updateProgress();
    // The bar may be unbound by now. ProgressTask hides it a second later.
    if (h5Activity.mProgressBar != null) {
      new ProgressTask(h5Activity).run();
    }
  }
}
