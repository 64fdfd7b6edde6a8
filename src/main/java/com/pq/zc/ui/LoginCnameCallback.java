package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * Fetches a cname, then always continues the login through loginWithCname, whether the fetch
 * succeeds or fails.
 */
class LoginCnameCallback extends JsonCallback {
    final LoginActivity activity;
    final String categoryId;
    final int position;
    final String extra;

    LoginCnameCallback(LoginActivity activity, String categoryId, int position, String extra) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public void onError(int errCode, Exception e) {
        // A failed lookup still lets the login go ahead, passing "none" as the cname.
        activity.loginWithCname(categoryId, position, "none", extra);
    }

    @Override
    public void onSuccess(String t) {
        String cname = "";
        // An empty response gives an empty cname. This is different from the "none" passed on
        // error.
        if (!TextUtils.isEmpty(t)) {
            JSONObject jsonObject = JSON.parseObject(t);
            cname = jsonObject.getString("cname");
        }
        activity.loginWithCname(categoryId, position, cname, extra);
    }
}
