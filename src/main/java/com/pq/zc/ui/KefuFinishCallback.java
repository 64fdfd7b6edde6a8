/*
 * Closes the customer-service screen once a reward video ad has closed.
 */
package com.pq.zc.ui;

import com.by.zhangying.adhelper.information.RewardVideoHelper;

class KefuFinishCallback implements RewardVideoHelper.AdCloseCallback {
  final LuckyRotaryKefuActivity activity;

  KefuFinishCallback(LuckyRotaryKefuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClosed() {
    activity.finish();
  }
}
