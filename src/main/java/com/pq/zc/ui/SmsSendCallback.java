/*
 * Handles the send-code reply for RegisterActivity: success shows a toast and starts a 59-step
 * countdown, and failure logs the error and shows a toast.
 */
package com.pq.zc.ui;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class SmsSendCallback extends JsonCallback {
    final RegisterActivity activity;

    SmsSendCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String message) {
        AppUtils.showToast("验证码发送");
        // bindUntilEvent disposes the countdown on the activity's DESTROY event, so it stops
        // updating the button after that.
        AppUtils.countdown(59, new SmsCountDownCallback(this)).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe();
    }

    @Override
    public void onError(int code, Exception ex) {
        AppUtils.log("getSMSCode() onError " + code + " " + ex.getMessage());
        // Code -4 gets its own message; any other code shows the exception's text.
        if (code == -4) {
            AppUtils.showToast("用户已存在,请直接登录");
        } else {
            AppUtils.showToast("验证码发送失败：" + ex.getMessage());
        }
    }
}
