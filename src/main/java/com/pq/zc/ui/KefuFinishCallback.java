package com.pq.zc.ui;

import com.by.zhangying.adhelper.ad.AdLoader;

/**
 * Closes the customer-service screen once the ad has finished.
 */
class KefuFinishCallback implements AdLoader.OnAdFinishListener {
  final LuckyRotaryKefuActivity activity;

  KefuFinishCallback(LuckyRotaryKefuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFinish() {
    activity.finish();
  }
}
