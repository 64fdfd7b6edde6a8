/*
 * Builds the SDK once: the first initSDK call stores the application and user ID through
 * TaoKeUtil, then configures the shared OkHttpUtils client and scans the extra plugin names. The
 * singleton uses double-checked locking on a volatile field, so later calls, including
 * getInstance, return the first instance and ignore their arguments. TaoKeUtil has to be
 * initialized before the HTTP setup because the cookie store reads its context.
 */
package com.zx.taokesdk;

import android.app.Application;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 淘客SDK 初始化入口
 */
public class TaoKeSDK {
    private volatile static TaoKeSDK mInstance;
    protected TaoKeSDK(Application mApplication, String userId, String... sdks) {
        // Must run before initTK, because initOkhttp builds the persistent cookie store from
        // TaoKeUtil.getContext(), which stays null until this call sets it.
        TaoKeUtil.initUtil(mApplication, userId);//初始化工具类
        initTK(sdks);//初始化淘客其它必要信息
    }

    protected static TaoKeSDK getInstance(Application mApplication, String userId) {
        // Passes no plugin names, so initTK receives an empty array.
        return initSDK(mApplication, userId);//初始化单例
    }

    /*
        初始化网络请求依赖的框架
     */
    private void initOkhttp() {

        Interceptor baseInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request newRequest = originalRequest.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
            // Adds a client-type header on top of the JSON headers; addHeader appends rather than
            // replaces, so a same-named header already on the request is kept alongside.
            newRequest = newRequest.newBuilder()
                    .addHeader("User-Type", "MOBILE")
                    .build();
            return chain.proceed(newRequest);
        };

        CookieJarImpl cookieJarImpl = new CookieJarImpl(new PersistentCookieStore(TaoKeUtil.getContext()));
        // Application interceptors run in the order they are added, so the header interceptor runs
        // first and the logger added below sees the request after the other two; connect, read and
        // write are each capped at 6 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(baseInterceptor)
                .addInterceptor(new com.pq.zc.core.net.HostRedirect())
                .connectTimeout(6, TimeUnit.SECONDS)
                .readTimeout(6, TimeUnit.SECONDS)
                .writeTimeout(6, TimeUnit.SECONDS)
                .cookieJar(cookieJarImpl);
        //日志拦截器
        LoggerInterceptor loggerInterceptor = new LoggerInterceptor("TaoKeSDK");
        builder.addInterceptor(loggerInterceptor);
        //初始化okhttp
        OkHttpUtils.initClient(builder.build());
    }

    public static TaoKeSDK initSDK(Application mApplication, String userId, String... sdks) {
        if (mInstance == null) {
            synchronized (TaoKeSDK.class) {
                if (mInstance == null) {
                    mInstance = new TaoKeSDK(mApplication, userId, sdks);
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化淘客SDK相关依赖
     * @param sdks 额外插件名称，目前仅识别"FRESCO"，且不做任何处理
     */
    private void initTK(String... sdks) {

        initOkhttp();

        // Only "FRESCO" is matched and it does nothing; any other name falls through the switch
        // unhandled.
        for (String sdk : sdks) {
            switch (sdk) {
                case "FRESCO":
                    break;

            }
        }


    }
}
