/*
 * Reacts to the request for a password-reset SMS code.
 */
package com.pq.zc.ui;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class ForgetPsdSmsCallback extends JsonCallback {
  final ForgetPSDActivity activity;

  ForgetPsdSmsCallback(ForgetPSDActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    activity.smsEdit.requestFocus();
    AppUtils.showToast("验证码已发送");
    // On success, focus moves to the code field and AppUtils.countdown starts with 59 and a
    // countdown callback. bindUntilEvent(DESTROY) ends the subscription when the activity is
    // destroyed.
    AppUtils.countdown(59, new ForgetPsdCountdownCallback(this))
        .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe();
  }

  @Override
  public void onError(int id, Exception e) {
    AppUtils.showToast("验证码发送失败：" + e.getMessage());
    // A failed send makes the send button clickable again so the code can be requested once more.
    activity.smsSend.setClickable(true);
  }
}
