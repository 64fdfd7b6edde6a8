/*
 * Handles the result of a name request and then always goes on to register. On success it reads
 * the cname field of the JSON body, using an empty name for an empty body; on error it passes the
 * text none. Either way callRegisterApi receives the pid, psw and smscode captured at
 * construction.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * 注册返回
 */
class RegisterCnameCallback extends JsonCallback {
  final RegisterActivity activity;
  final String pid;
  final String psw;
  final String smscode;

  RegisterCnameCallback(RegisterActivity registerActivity, String pid, String psw,
                        String smscode) {
    this.activity = registerActivity;
    this.pid = pid;
    this.psw = psw;
    this.smscode = smscode;
  }

  @Override
  public void onSuccess(String result) {
    String userName = "";
    if (!TextUtils.isEmpty(result)) {
      JSONObject object = JSON.parseObject(result);
      // A body without a cname field gives null here.
      userName = object.getString("cname");
    }
    activity.callRegisterApi(pid, psw, smscode, userName);
  }

  @Override
  public void onError(int errorCode, Exception e) {
    activity.callRegisterApi(pid, psw, smscode, "none");
  }
}
