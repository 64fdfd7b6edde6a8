/*
 * Closes the login screen once the user result settles: completion and failure both call the
 * activity's onBackPressed.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.bean.user.UserBean;

class LoginFinishCallback extends ResultCallback<UserBean> {
    final LoginActivity activity;

    LoginFinishCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.onBackPressed();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.onBackPressed();
    }
}
