/*
 * Feeds JsonCallback raw bodies and a failed call, and records in order which hooks run. A code-1
 * envelope reaches onSuccess and then onComplete with the data part as text. Code 0 reaches
 * onError with the server's msg. A body that is not JSON reaches onError with code -2, and a
 * failed call gives onError followed by onNetError. The last test checks that ConvertCallback
 * parses the data object into a ConvertBean.
 */
package com.pq.zc.core.net.callback;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /** Records which hooks ran, in order. */
    static class Recorder extends JsonCallback {
        /**
         * Each hook adds one entry, so the list order is the call order.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onSuccess(String data) { events.add("success:" + data); }
        @Override public void onComplete(String data) { events.add("complete:" + data); }
        @Override public void onError(int code, Exception e) { events.add("error:" + code + ":" + e.getMessage()); }
        @Override public void onNetError() { events.add("net"); }
    }

    @Test
    public void successHandsTheDataToEachPayloadHook() {
        Recorder r = new Recorder();
        r.onResponse("{\"code\":1,\"msg\":\"ok\",\"data\":[{\"sid\":\"7\"}]}", 0);
        // Both hooks get the data field as JSON text, here [{"sid":"7"}], and nothing else is
        // recorded.
        assertEquals("[success:[{\"sid\":\"7\"}], complete:[{\"sid\":\"7\"}]]", r.events.toString());
    }

    @Test
    public void refusedCodeGoesToOnErrorWithTheServerMessage() {
        Recorder r = new Recorder();
        r.onResponse("{\"code\":0,\"msg\":\"验证码错误\"}", 0);
        // A refused code gives only the error entry, with no success or complete entry.
        assertEquals("[error:0:验证码错误]", r.events.toString());
    }

    @Test
    public void malformedBodyGoesToOnError() {
        Recorder r = new Recorder();
        r.onResponse("<html>bad gateway</html>", 0);
        assertEquals(1, r.events.size());
        // Only the 8-character prefix "error:-2" is compared, because what follows is the
        // exception's message, which the test does not fix.
        assertEquals("error:-2", r.events.get(0).substring(0, 8));
    }

    @Test
    public void failedCallReportsTheErrorThenTheNetworkError() {
        Recorder r = new Recorder();
        // The call is built but not executed here; onError takes one as its first argument.
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1/").build());
        r.onError(call, new IOException("timeout"), 0);
        // The IOException is reported with code 0 and its message, and only then onNetError.
        assertEquals("[error:0:timeout, net]", r.events.toString());
    }

    @Test
    public void convertCallbackParsesTheLinks() {
        // A one-slot array lets the anonymous callback store a value the test method can read.
        final String[] link = new String[1];
        ConvertCallback c = new ConvertCallback() {
            @Override public void onConverted(com.pq.zc.core.bean.convert.ConvertBean bean) {
                link[0] = bean.getCoupon_short_url();
            }
        };
        c.onResponse("{\"code\":1,\"data\":{\"coupon_short_url\":\"https://s.click.taobao.com/x\"}}", 0);
        assertEquals("https://s.click.taobao.com/x", link[0]);
    }
}
