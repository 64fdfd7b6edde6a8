package com.pq.zc.ui;

import com.pq.zc.core.net.SimpleObserver;

/**
 * Drives the login screen's SMS button during the resend countdown: disabled with the seconds
 * left while ticking, enabled again at the end.
 */
class LoginCountdownCallback extends SimpleObserver<Long> {
    final LoginSmsCallback owner;

    LoginCountdownCallback(LoginSmsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void handleComplete() {
        // The countdown has ended: the button is clickable again with its default text.
        owner.activity.setSmsButtonState(true, owner.activity.getString(R.string.user_login_sms_get));
    }

    @Override
    public void handleNext(Long seconds) {
        // seconds is the value the countdown emits. The button stays unclickable until
        // handleComplete.
        owner.activity.setSmsButtonState(false, seconds + "秒后重试");
    }
}
