package com.pq.zc.core.util;

import com.pq.zc.core.net.callback.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A shared worker pool. execute looks up the user's city on it (login and registration send it):
 * the reply {"code":1,"data":{"cname":"..."}} goes to the callback on the main thread.
 */
public class ThreadUtils {
    static final String CITY_URL = "https://api.coupon-backend.example/tjk/api/v2/helps/city";
    /**
     * A cached pool starts a thread per concurrent task and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(final JsonCallback callback) {
        EXECUTOR.execute(() -> {
            OkHttpUtils http = OkHttpUtils.getInstance();
            Call call = http.getOkHttpClient().newCall(new Request.Builder().url(CITY_URL).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is handled like a network failure: onError gets the call,
                    // so onNetError runs.
                    throw new java.io.IOException("request failed, response code is: " + response.code());
                }
                // The body is read inside the try, so it is consumed before the response closes.
                String body = response.body().string();
                // The delivery hands both outcomes to the main thread. id is always 0.
                http.getDelivery().post(() -> callback.onResponse(body, 0));
            } catch (Exception e) {
                http.getDelivery().post(() -> callback.onError(call, e, 0));
            }
        });
    }
}
