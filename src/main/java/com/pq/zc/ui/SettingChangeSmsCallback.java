/*
 * Reacts to the request for an SMS code on the settings-change screen.
 */
package com.pq.zc.ui;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class SettingChangeSmsCallback extends JsonCallback {
  final SettingChangeActivity activity;

  SettingChangeSmsCallback(SettingChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    activity.smsEdit.requestFocus();
    AppUtils.showToast("验证码已发送");
    // On success, focus moves to the code field and AppUtils.countdown starts with 59.
    // bindUntilEvent(DESTROY) ends the subscription once the activity is destroyed.
    AppUtils.countdown(59, new SettingChangeCountdownCallback(this))
        .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe();
  }

  @Override
  public void onError(int id, Exception e) {
    // A failed send makes the send button clickable again before the error toast shows.
    activity.smsSend.setClickable(true);
    AppUtils.showToast("验证码发送失败：" + e.getMessage());
  }
}
