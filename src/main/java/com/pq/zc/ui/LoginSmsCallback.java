package com.pq.zc.ui;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

/**
 * Handles the login SMS request: on success it focuses the code field and starts a 59-second
 * countdown on the send button, bound to destroy; on failure the button can be used again.
 */
class LoginSmsCallback extends JsonCallback {
    final LoginActivity activity;

    LoginSmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.psw.requestFocus();
        AppUtils.showToast("验证码已发送");
        // The button can be used again after 59 seconds. The countdown is disposed on destroy, so
        // it never updates a destroyed screen.
        AppUtils.countdown(59, new LoginCountdownCallback(this))
                .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    @Override
    public void onError(int code, Exception e) {
        // Re-enables the button that requestSmsCode disabled, so the user can retry.
        activity.setSmsButtonState(true, activity.getString(R.string.user_login_sms_get));
        AppUtils.showToast("验证码发送失败：" + (e == null ? "" : e.getMessage()));
    }
}
