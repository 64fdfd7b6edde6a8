package com.pq.zc.center;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * Gets the user's city name ("cname"), then asks for the user's details with it; without a city
 * the details are asked for all the same.
 */
class UserCityCallback extends JsonCallback {
    final MyBaseFragment fragment;
    final String pid;
    final String utoken;

    UserCityCallback(MyBaseFragment fragment, String pid, String utoken) {
        this.fragment = fragment;
        this.pid = pid;
        this.utoken = utoken;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject city = JSON.parseObject(data);
        // An empty or unparsable body gives a null object and an empty city. A body without
        // "cname" passes null.
        fragment.requestCacheUserInfo(pid, utoken, city == null ? "" : city.getString("cname"));
    }

    @Override
    public void onError(int code, Exception e) {
        // If the city lookup fails, the user details are still requested, with an empty city.
        fragment.requestCacheUserInfo(pid, utoken, "");
    }
}
