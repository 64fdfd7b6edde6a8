/*
 * After a reward video closes, opens the prize's curl link with AppUtils.openUrl, using the prize
 * held by the dialog listener.
 */
package com.pq.zc.ui;

import com.by.zhangying.adhelper.information.RewardVideoHelper;
import com.pq.zc.core.util.AppUtils;

class OpenCurlCallback implements RewardVideoHelper.AdCloseCallback {
  final RotaryPrizeDialogListener holder;

  OpenCurlCallback(RotaryPrizeDialogListener holder) {
    this.holder = holder;
  }

  @Override
  public void onClosed() {
    AppUtils.openUrl(holder.activity.getApplicationContext(), holder.prize.getCurl());
  }
}
