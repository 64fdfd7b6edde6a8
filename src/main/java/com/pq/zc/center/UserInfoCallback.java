package com.pq.zc.center;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * The refreshed user details: kept in the store and written into the header. On a refusal the
 * header keeps the cached user.
 */
class UserInfoCallback extends JsonCallback {
    final MyBaseFragment fragment;

    UserInfoCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        UserBean bean = JSON.parseObject(data, UserBean.class);
        // A null parse keeps the cached user and leaves the store untouched.
        if (bean == null) {
            return;
        }
        fragment.user = bean;
        fragment.userManager.update(bean);
        // Before the template loads, only the field and the store change, and the header is filled
        // later.
        if (fragment.templateLoaded) {
            fragment.fillHeaderData();
        }
    }
}
