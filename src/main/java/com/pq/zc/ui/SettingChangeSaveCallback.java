/*
 * Completes a settings change request.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class SettingChangeSaveCallback extends JsonCallback {
  final SettingChangeActivity activity;

  SettingChangeSaveCallback(SettingChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // When loginStateChanged is 1, the updater writes newValue to userDao before the screen is
    // left.
    if (activity.loginStateChanged == 1) {
      activity.updater.update(activity.userDao, activity.newValue, null);
    }
    // saved becomes true before onBackPressed is called; a failure sets it to false and stays on
    // the screen.
    activity.saved = true;
    activity.onBackPressed();
  }

  @Override
  public void onError(int id, Exception e) {
    AppUtils.showToast("修改失败");
    activity.saved = false;
  }
}
