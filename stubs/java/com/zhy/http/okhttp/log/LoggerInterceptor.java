// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry here): okhttp3 interceptor that
// logs each request (method, url, headers, text body) and its response (code, url, text body) to android.util.Log.
package com.zhy.http.okhttp.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = TextUtils.isEmpty(tag) ? "OkHttpUtils" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        logResponse(response);
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder("---> ").append(request.method()).append(' ').append(request.url());
        if (request.headers().size() > 0) {
            sb.append("\nheaders: ").append(request.headers().toString().trim());
        }
        RequestBody body = request.body();
        if (body != null && (body instanceof FormBody || isText(body.contentType()))) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append("\nbody: ").append(buffer.readUtf8());
            } catch (IOException e) {
                sb.append("\nbody: <unreadable: ").append(e.getMessage()).append('>');
            }
        }
        Log.d(tag, sb.toString());
    }

    /**
     * Logs the text body of every response, although okhttputils' one-argument constructor leaves
     * response bodies unlogged. Both log methods here write with Log.d, where okhttputils uses
     * Log.e.
     */
    private void logResponse(Response response) {
        StringBuilder sb = new StringBuilder("<--- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url());
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            try {
                sb.append("\nbody: ").append(response.peekBody(MAX_LOGGED_BODY).string());
            } catch (IOException e) {
                sb.append("\nbody: <unreadable: ").append(e.getMessage()).append('>');
            }
        }
        Log.d(tag, sb.toString());
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String sub = type.subtype();
        return sub.contains("json") || sub.contains("xml") || sub.contains("html") || sub.contains("x-www-form-urlencoded");
    }
}
