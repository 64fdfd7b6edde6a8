/*
 * Handles the result of the logout request for SettingActivity. On success it shows a toast when
 * the response code is 1. After a success, a parse failure or a network error alike, it calls
 * logout on the activity.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.ResultBean;
import com.pq.zc.core.util.AppUtils;

import okhttp3.Call;

class SettingLogoutCallback extends JsonCallback {
  final SettingActivity activity;

  SettingLogoutCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    this.activity.logout();
  }

  @Override
  public void onSuccess(String response) {
    super.onSuccess(response);
    try {
      ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
      if (resultBean != null) {
        if (resultBean.getCode() == 1) {
          AppUtils.showToast("注销成功");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs outside the try, so a malformed response still logs the user out.
    this.activity.logout();
  }
}
