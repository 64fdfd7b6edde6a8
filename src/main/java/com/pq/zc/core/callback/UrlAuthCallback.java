/*
 * Turns the authorisation state reply into hook calls. Failed envelopes are handled by
 * JsonCallback before onSuccess runs.
 */
package com.pq.zc.core.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;

/**
 * Authorisation state reply {"authorized":bool,"mUrl":"...","url":"..."}: authorised goes to
 * onAuthorized, otherwise the authorisation links go to onAuthUrl / onUrlReceived; onComplete
 * follows either way.
 */
public class UrlAuthCallback extends JsonCallback {

    @Override
    public void onSuccess(String data) {
        // For null or empty data, parseObject returns null. That case is reported as error -1, and
        // onComplete is skipped.
        JSONObject state = JSON.parseObject(data);
        if (state == null) {
            onError(-1, new Exception("auth state is empty"));
            return;
        }
        // getBooleanValue treats a missing key as false, so a reply without "authorized" takes the
        // link branch.
        if (state.getBooleanValue("authorized")) {
            onAuthorized();
        } else {
            // Both hooks get the same two links with mUrl first. Either link is null when its key
            // is missing.
            onAuthUrl(state.getString("mUrl"), state.getString("url"));
            onUrlReceived(state.getString("mUrl"), state.getString("url"));
        }
        onComplete();
    }

    public void onAuthorized() {
    }

    public void onAuthUrl(String mUrl, String url) {
    }

    public void onUrlReceived(String mUrl, String url) {
    }

    public void onComplete() {
    }
}
