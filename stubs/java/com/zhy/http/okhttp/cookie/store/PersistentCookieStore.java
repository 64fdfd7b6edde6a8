// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry here): cookie store kept in
// SharedPreferences, one string set per host that set the cookies (each entry in Set-Cookie form), so cookies
// survive app restarts. Expired cookies are dropped on read and write.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private static final String PREFS_NAME = "okhttputils_cookies";

    private final SharedPreferences prefs;
    /** host that set the cookies -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!(e.getValue() instanceof Set)) {
                continue;
            }
            String host = e.getKey();
            HttpUrl hostUrl = HttpUrl.parse("http://" + host + "/");
            if (hostUrl == null) {
                continue;
            }
            Map<String, Cookie> byKey = new LinkedHashMap<>();
            for (Object text : (Set<?>) e.getValue()) {
                Cookie cookie = Cookie.parse(hostUrl, String.valueOf(text));
                if (cookie != null) {
                    byKey.put(key(cookie), cookie);
                }
            }
            cookies.put(host, byKey);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> list) {
        String host = url.host();
        Map<String, Cookie> byKey = cookies.get(host);
        if (byKey == null) {
            byKey = new LinkedHashMap<>();
            cookies.put(host, byKey);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            if (cookie.expiresAt() < now) {
                byKey.remove(key(cookie));
            } else {
                byKey.put(key(cookie), cookie);
            }
        }
        save(host, byKey, now);
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Map<String, Cookie>> e : cookies.entrySet()) {
            boolean expired = false;
            for (Iterator<Cookie> it = e.getValue().values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                    expired = true;
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            if (expired) {
                save(e.getKey(), e.getValue(), now);
            }
        }
        return result;
    }

    /** Writes the host's persistent cookies; session cookies stay in memory only. */
    private void save(String host, Map<String, Cookie> byKey, long now) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : byKey.values()) {
            if (cookie.persistent() && cookie.expiresAt() >= now) {
                texts.add(cookie.toString());
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (texts.isEmpty()) {
            editor.remove(host);
        } else {
            editor.putStringSet(host, texts);
        }
        editor.apply();
    }
}
