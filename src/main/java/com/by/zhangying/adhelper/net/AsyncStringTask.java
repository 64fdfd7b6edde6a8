/*
 * Runs a blocking HTTP GET on a new thread for each execute() call. It posts the body, or null,
 * back to the main looper for onPostExecute. A non-200 status and an I/O error both give null. The
 * body is always decoded as UTF-8.
 */
package com.by.zhangying.adhelper.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's text on a background thread and hands it to onPostExecute on the main thread.
 * A failed fetch hands over null.
 */
public abstract class AsyncStringTask {

    /**
     * Bound to the main looper when the task is built, so results arrive on the main thread
     * whichever thread created it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(final String url) {
        // Each call gets its own thread, so several calls run independently and may complete in
        // any order.
        new Thread(new Runnable() {
            public void run() {
                final String text = fetch(url);
                handler.post(new Runnable() {
                    public void run() {
                        onPostExecute(text);
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200, such as 204 or 404, gives null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("AsyncStringTask", "fetch failed: " + url, e);
            return null;
        } finally {
            // Runs on success and failure alike, releasing the connection either way.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    protected abstract void onPostExecute(String result);
}
