/*
 * Finishes the forgot-password reset. A success shows a toast and closes the screen, and a failure
 * logs the error id and message and then shows a toast.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class ForgetPsdResetCallback extends JsonCallback {
  final ForgetPSDActivity activity;

  ForgetPsdResetCallback(ForgetPSDActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    AppUtils.showToast("密码修改成功");
    activity.finish();
  }

  @Override
  public void onError(int id, Exception e) {
    AppUtils.logE("forgetPsworWechat onError " + id + " " + e.getMessage());
    AppUtils.showToast("密码修改失败，请稍后再试");
  }
}
