package com.pq.zc.ui;

import com.pq.zc.core.util.AppUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Takes H5Activity's full progress bar down a second after the page has loaded; ProgressSubscriber
 * hides it. Cut off when the screen goes.
 */
class ProgressTask implements Runnable {
  final H5Activity host;

  ProgressTask(H5Activity host) {
    this.host = host;
  }

  @Override
  public void run() {
    // Bound to destroy, so a closed screen's bar is never touched.
    AppUtils.timer(1, new ProgressSubscriber(this))
        .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe();
  }
}
