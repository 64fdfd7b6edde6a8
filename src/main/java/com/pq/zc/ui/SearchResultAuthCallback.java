/*
 * Receives the outcome of fetching an authorization link for SearchResultActivity. The link is
 * opened through openAuthUrl, completion marks auth as ready, and an error shows a retry toast.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.UrlAuthCallback;
import com.pq.zc.core.util.AppUtils;

class SearchResultAuthCallback extends UrlAuthCallback {
  final SearchResultActivity activity;

  SearchResultAuthCallback(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    activity.authReady.set(true);
    // A search restarts only when returning from login on the first page; on other pages the flag
    // stays set.
    if (activity.returnedFromLogin) {
      if (activity.currentPage == 1) {
        activity.startSearch();
        activity.returnedFromLogin = false;
      }
    }
  }

  @Override
  public void onAuthUrl(String mUrl, String url) {
    super.onAuthUrl(mUrl, url);
    AppUtils.logE("mUrl:" + mUrl + "url:" + url);
    this.activity.openAuthUrl(mUrl);
  }

  @Override
  public void onError(int code, Exception e) {
    super.onError(code, e);
    AppUtils.logE("获取授权链接onError:" + code + "/" + (e == null ? "未知错误" : e.getMessage()));
    AppUtils.showToast("获取授权链接失败,请重试");
  }
}
