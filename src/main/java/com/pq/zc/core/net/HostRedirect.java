package com.pq.zc.core.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the code's fixed server hosts (the app's own server, its template cdn and
 * haodanku) to the
 * address in the system property "coupon.backend" (e.g. http://127.0.0.1:8123, the backend
 * replacement in stubs/server), keeping path and query. Read on every request; unset, nothing
 * changes.
 */
public class HostRedirect implements Interceptor {
    public static final String PROPERTY = "coupon.backend";
    private static final String[] HOSTS = {"api.coupon-backend.example", "v2.api.haodanku.com", "cdn.shop-portal.example"};

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so setting or clearing the property takes effect on the next
        // call.
        String target = System.getProperty(PROPERTY);
        // A value HttpUrl cannot parse gives null, and requests then go out unchanged.
        HttpUrl base = target == null || target.isEmpty() ? null : HttpUrl.parse(target);
        if (base != null) {
            HttpUrl url = request.url();
            for (String host : HOSTS) {
                // Exact match only: other subdomains of these hosts are not redirected.
                if (host.equals(url.host())) {
                    url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    request = request.newBuilder().url(url).build();
                    break;
                }
            }
        }
        return chain.proceed(request);
    }
}
