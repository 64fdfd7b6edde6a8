/*
 * Relays WebView page-load progress and page titles to BaseH5Fragment, running the WebChromeClient
 * default handling first, so the fragment sees each update only after the framework has handled
 * it.
 */
package com.pq.zc.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BaseH5ChromeClient extends WebChromeClient {
  final BaseH5Fragment fragment;

  BaseH5ChromeClient(BaseH5Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(WebView view,int progress) {
    super.onProgressChanged(view,progress);
    fragment.onProgress(progress);
  }

  @Override
  public void onReceivedTitle(WebView view,String title) {
    super.onReceivedTitle(view,title);
    fragment.onReceivedTitle(title);
  }
}
