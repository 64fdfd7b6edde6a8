/*
 * Drives the register screen's SMS button during the countdown that SmsSendCallback starts. Each
 * onData disables the button and shows the number it receives, and onStart re-enables the button
 * only when the phone field holds exactly 11 characters.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.pq.zc.core.callback.LoadCallback;

class SmsCountDownCallback extends LoadCallback<Long> {
    final SmsSendCallback owner;

    SmsCountDownCallback(SmsSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        boolean flag = !TextUtils.isEmpty(owner.activity.phone.getText()) && owner.activity.phone.getText().length() == 11;
        owner.activity.updateSmsButton(flag, owner.activity.getString(R.string.user_login_sms_get));
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onData(Long aLong) {
        owner.activity.updateSmsButton(false, aLong + "秒后重试");
    }
}
