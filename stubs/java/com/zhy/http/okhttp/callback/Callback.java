// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry here): request callback; the
// response is turned into T on okhttp's thread, the result or error is delivered on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
