/*
 * Parses the login response into a UserBean, stores it on the activity, marks the activity logged
 * in and applies the user. A null parse result goes through onError. That path marks the activity
 * logged out, hides the loading view and toasts the error message, or an empty string when there
 * is no exception.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.util.AppUtils;

class LoginUserCallback extends JsonCallback {
    final LoginActivity activity;

    LoginUserCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        UserBean user = JSON.parseObject(t, UserBean.class);
        if (user == null) {
            onError(-1, new Exception("user object is null."));
            return;
        }
        activity.loggedIn = true;
        activity.userBean = user;
        activity.applyUser(activity.userBean);
    }

    @Override
    public void onError(int code, Exception e) {
        activity.loggedIn = false;
        activity.hideLoading();
        AppUtils.showToast(e == null ? "" : e.getMessage());
    }
}
