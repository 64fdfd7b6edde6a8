/*
 * Handles the prize dialog of the lucky rotary; opening it does nothing, and closing it only
 * dismisses it.
 */
package com.pq.zc.ui;

import android.text.TextUtils;
import android.view.View;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.agreement.AgreementPopup;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.view.dialog.DialogCallback;

class RotaryPrizeDialogListener implements DialogCallback {
  final LuckyRotaryActivity activity;

  final CopPrize prize;

  final AgreementPopup dialog;

  RotaryPrizeDialogListener(LuckyRotaryActivity activity, CopPrize prize, AgreementPopup dialog) {
    this.activity = activity;
    this.prize = prize;
    this.dialog = dialog;
  }

  @Override
  public void onShow() {

  }

  @Override
  public void onClick(View v) {
    // If the prize has a curl link, a reward video plays first and OpenCurlCallback opens the link
    // after the video closes; without a link, the tap only dismisses.
    if (!TextUtils.isEmpty(prize.getCurl())) {
      AdHelper.getInstance().showRewardVideoAd(activity, new OpenCurlCallback(this));
    }
    // The dialog is dismissed at once, without waiting for the video.
    dialog.dismiss();
  }

  @Override
  public void onClose() {
    dialog.dismiss();
  }
}
