/*
 * Fetches a cname and then continues the login through loginWithCname, with the phone number,
 * login type and code stored at construction, on success and on failure alike. A non-empty
 * response is parsed for its cname field. An empty body passes an empty string, and a failed
 * request passes "none".
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

class LoginCnameCallback extends JsonCallback {
    final LoginActivity activity;
    final String phoneNum;
    final int loginType;
    final String code;

    LoginCnameCallback(LoginActivity activity, String phoneNum, int loginType, String code) {
        this.activity = activity;
        this.phoneNum = phoneNum;
        this.loginType = loginType;
        this.code = code;
    }

    @Override
    public void onError(int errCode, Exception e) {
        activity.loginWithCname(phoneNum, loginType, "none", code);
    }

    @Override
    public void onSuccess(String t) {
        String cname = "";
        if (!TextUtils.isEmpty(t)) {
            JSONObject jsonObject = JSON.parseObject(t);
            cname = jsonObject.getString("cname");
        }
        activity.loginWithCname(phoneNum, loginType, cname, code);
    }
}
