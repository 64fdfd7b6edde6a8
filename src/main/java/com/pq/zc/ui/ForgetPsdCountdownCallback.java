/*
 * Drives the SMS button of the forgot-password screen through a countdown: each tick disables the
 * button and shows the seconds left, and completion enables it again.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.SimpleObserver;

class ForgetPsdCountdownCallback extends SimpleObserver<Long> {
  final ForgetPsdSmsCallback owner;

  ForgetPsdCountdownCallback(ForgetPsdSmsCallback owner) {
    this.owner = owner;
  }

  @Override
  public void handleComplete() {
    owner.activity.setSmsButtonState(true, "获取验证码");
  }

  @Override
  public void handleNext(Long seconds) {
    owner.activity.setSmsButtonState(false, (seconds + "秒后重试"));
  }

  @Override
  public void handleStart() {

  }
}
