/*
 * Parses the registration reply as a UserBean. On success it marks the activity logged in, stores
 * the user and saves it; a null result goes through onError like any other failure.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class RegisterUserCallback extends JsonCallback {
    final RegisterActivity activity;

    RegisterUserCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        UserBean user = JSON.parseObject(json, UserBean.class);
        if (user == null) {
            // A null parse result is reported as code -1, which yields the toast "注册失败:code=-1".
            onError(-1, new Exception("user object is null."));
        } else {
            activity.loggedIn = true;
            activity.loggedUser = user;
            activity.saveUser(activity.loggedUser);
        }
    }

    @Override
    public void onError(int code, Exception e) {
        activity.loggedIn = false;
        activity.dismissLoading();
        // Code -4 gets its own message; every other code is shown in the generic failure text.
        String message = code == -4 ? "用户已存在,请直接登录" : "注册失败:code=" + code;
        AppUtils.showToast(message);
    }
}
