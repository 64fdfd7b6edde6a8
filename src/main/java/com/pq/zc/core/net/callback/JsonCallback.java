package com.pq.zc.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Reads the app server's envelope {"code":1,"msg":"...","data":...}: code 1 is success and its
 * data is handed as text to every payload hook; any other code, a body that is not such an
 * envelope, or a failed call goes to onError. Callers override the hooks they need.
 */
public class JsonCallback extends StringCallback {
    public static final int CODE_SUCCESS = 1;

    @Override
    public void onResponse(String body, int id) {
        JSONObject envelope;
        try {
            // Text that is not a JSON object throws here and is reported as -2.
            envelope = JSON.parseObject(body);
        } catch (Exception e) {
            onError(null, e, -2);
            return;
        }
        // Parsing can yield null without throwing, for example for an empty body.
        if (envelope == null) {
            onError(null, new Exception("empty response"), -1);
            return;
        }
        // A missing code reads as 0, so such a reply counts as refused with code 0.
        int code = envelope.getIntValue("code");
        if (code != CODE_SUCCESS) {
            String msg = envelope.getString("msg");
            onError(null, new Exception(msg == null ? "no message!" : msg), code);
            return;
        }
        // An object or array in data arrives as its JSON text. A missing data gives null.
        String data = envelope.getString("data");
        // All five hooks get the same text in this order. A hook that throws skips the ones after
        // it.
        try {
            onResponse(data);
            onSuccess(data);
            onData(data);
            onComplete(data);
            onStatus(data);
        } catch (Exception e) {
            // A hook that fails while handling the payload is reported like a bad payload.
            onError(null, e, -2);
        }
    }

    /**
     * Every failure ends here: a failed request (call is set, then onNetError follows) or a
     * refused or malformed envelope (call is null, id carries the code).
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        onError(id, e);
        if (call != null) {
            onNetError();
        }
    }

    public void onError(int code, Exception e) {
    }

    public void onNetError() {
    }

    public void onResponse(String data) {
    }

    public void onSuccess(String data) {
    }

    public void onData(String data) {
    }

    public void onComplete(String data) {
    }

    public void onStatus(String status) {
    }
}
