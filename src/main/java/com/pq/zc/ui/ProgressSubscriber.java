/*
 * Observer for a Long stream that hides the owning task's host progress bar when the stream
 * finishes; values and failures are ignored.
 */
package com.pq.zc.ui;

import android.view.View;

import com.pq.zc.core.net.SimpleObserver;

class ProgressSubscriber extends SimpleObserver<Long> {
  final ProgressTask owner;

  ProgressSubscriber(ProgressTask owner) {
    this.owner = owner;
  }

  @Override
  public void onFinish() {
    owner.host.mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onFailed() {
  }

  @Override
  public void onValue(Long aLong) {
  }
}
