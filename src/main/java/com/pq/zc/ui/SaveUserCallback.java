package com.pq.zc.ui;

import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.util.PreferenceUtils;

/**
 * Ends the registration once the new user is stored: its token is kept for the API calls and the
 * screen goes back with the result. A failed store still leaves the screen.
 */
class SaveUserCallback extends ResultCallback<UserBean> {
    final RegisterActivity activity;

    SaveUserCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // loggedUser was set by RegisterUserCallback before the save began, so it is not null
        // here.
        PreferenceUtils.put(activity, "utoken", activity.loggedUser.getUtoken());
        activity.onBackPressed();
    }

    @Override
    public void onFailure(Throwable e) {
        // Leaves even when storing fails, without keeping the token.
        activity.onBackPressed();
    }
}
