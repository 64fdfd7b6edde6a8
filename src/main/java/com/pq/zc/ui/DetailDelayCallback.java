/*
 * Waits for a delay stream to complete, then hides the activity's loading indicator. When mode is
 * 0, it also opens the purchase link. Emitted values are ignored.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.SimpleObserver;

class DetailDelayCallback extends SimpleObserver<Long> {
  final DetailActivity activity;

  final int mode;

  DetailDelayCallback(DetailActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onNext(Long aLong) {

  }

  @Override
  public void onComplete() {
    this.activity.dismissLoading();
    if (this.mode == 0) this.activity.openPurchaseLink();
  }

  @Override
  public void onStart() {

  }
}
