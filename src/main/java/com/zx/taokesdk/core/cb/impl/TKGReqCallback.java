package com.zx.taokesdk.core.cb.impl;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用请求回调: envelopes whose code is text ("0000" success), a single object (data) or a page
 * of a list (list, total).
 */
public interface TKGReqCallback {

    String parseNetworkResponse(Response response, int id) throws Exception;

    void onError(Call call, Exception e, int id);

    void onResponse(String response, int id);

    void onResp(String data);

    /**
     * This form is for single objects. The (total, data) form below is for a page of a list plus
     * the list's total count.
     */
    void onSuccess(String data);

    void onSuccess(long total, String data);

    /**
     * code is the envelope's text code, e.g. "0000".
     */
    void onError(String code, Exception e);

    void onNetError();
}
