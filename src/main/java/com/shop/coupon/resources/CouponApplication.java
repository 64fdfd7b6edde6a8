package com.shop.coupon.resources;

import android.util.Log;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.config.AppSettings;
import com.pq.zc.core.R;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.dao.NoOpMigration;
import com.pq.zc.core.net.HostRedirect;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zx.taokesdk.TaoKeSDK;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;

/**
 * The app's Application: BaseApplication's init hooks, and RequestApplication's hot start ad
 * (BaseApplication extends it) with SplashActivity as the launcher.
 */
public class CouponApplication extends BaseApplication {

    @Override
    protected void initLogger() {
        Log.i("coupon", "start " + getPackageName() + " " + AppUtils.getVersionName());
    }

    @Override
    protected void initDatabase() {
        // Realm.init must come before setDefaultConfiguration and any Realm use.
        Realm.init(this);
        // The schema version follows the app's version code, so every new version code counts as a
        // schema change and goes through NoOpMigration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("coupon.realm")
                .schemaVersion(AppUtils.getVersionCode())
                .migration(new NoOpMigration())
                .build());
    }

    /**
     * The okhttputils client: persistent cookies, logging, and HostRedirect, which sends the
     * fixed hosts to the address in the coupon.backend property when it is set.
     */
    @Override
    protected void initNetwork() {
        // Interceptors run in the order they are added, so the logger sees requests after
        // HostRedirect has changed them. Connect and read each time out after 10 s.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(this)))
                .addInterceptor(new HostRedirect())
                .addInterceptor(new LoggerInterceptor("coupon"))
                .build();
        OkHttpUtils.initClient(client);
    }

    /**
     * The ad SDKs identify the app by its name; which network shows and when stays with
     * AppSettings' defaults.
     */
    @Override
    protected void initSettings() {
        AppSettings.appName = getString(R.string.app_name);
    }

    @Override
    protected void initModules() {
        AdHelper.init(this);
        // TaoKeSDK gets the saved "pid", or an empty string before one is saved.
        TaoKeSDK.initSDK(this, PreferenceUtils.getString(this, "pid", ""));
        // Umeng starts only once the user has agreed to the privacy policy.
        if (SplashActivity.isAgreed(this)) {
            initUmeng();
        }
    }

    @Override
    protected int loadBackgroundResId() {
        return R$mipmap.app_splash_bg;
    }

    @Override
    protected int getAdShowOrder() {
        return AppSettings.adShowOrder;
    }

    @Override
    protected Class<?> getLauncherActivity() {
        return SplashActivity.class;
    }
}
