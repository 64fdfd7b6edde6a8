/*
 * Joins the raw HTTP callback hooks with the higher-level outcomes: success with the data text, an
 * error carrying the numeric code, or a network failure.
 */
package com.zx.taokesdk.core.cb.impl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调: envelopes whose code is a number (1 success).
 */
public interface TKIReqCallback {

    String parseNetworkResponse(Response response, int id) throws Exception;

    void onError(Call call, Exception e, int id);

    void onResponse(String response, int id);

    void onResp(String data);

    void onSuccess(String data);

    void onError(int code, Exception e);

    void onNetError();
}
