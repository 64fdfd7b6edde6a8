package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * 注册返回
 */
class RegisterCallback extends JsonCallback {
  final RegisterActivity activity;
  final String firstParam;
  final String secondParam;
  final String thirdParam;

  RegisterCallback(RegisterActivity registerActivity, String model, String agent,
                   String parentCode) {
    this.activity = registerActivity;
    this.firstParam = model;
    this.secondParam = agent;
    this.thirdParam = parentCode;
  }

  @Override
  public void onSuccess(String result) {
    String userName = "";
    if (!TextUtils.isEmpty(result)) {
      JSONObject object = JSON.parseObject(result);
      userName = object.getString("cname");
    }
    activity.callRegisterApi(firstParam, secondParam, thirdParam, userName);
  }

  @Override
  public void onError(int errorCode, Exception e) {
    activity.callRegisterApi(firstParam, secondParam, thirdParam, "none");
  }
}
