package com.shop.coupon.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.information.SplashAdHelper;
import com.pq.zc.core.R;
import com.pq.zc.core.agreement.AgreementDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.config.AppConfig;
import com.pq.zc.core.util.PreferenceUtils;
import com.pq.zc.main.MainActivity;

/**
 * The launcher: the user agreement on first launch, then the server's launch status, the splash
 * ad, and the main screen once the ad has closed.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String KEY_AGREED = "agreed";
    private boolean started;
    private boolean leaving;

    /**
     * Only a stored value of exactly 1 counts as agreed. The default 0 covers the first launch.
     */
    public static boolean isAgreed(Context context) {
        return PreferenceUtils.getLong(context, KEY_AGREED, 0) == 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    /**
     * The work starts here rather than in onCreate, which the hot start tracker may run for a
     * launcher it closes at once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on every return to the screen. started keeps the agreement and the
        // status request to once per instance.
        if (started || isFinishing()) {
            return;
        }
        started = true;
        if (isAgreed(this)) {
            requestStatus();
        } else {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setCallback(new SplashAgreementListener(this, dialog));
            dialog.show();
        }
    }

    final void onAgreed() {
        // The agreement is saved before Umeng starts, since initModules starts Umeng only for
        // users who have already agreed.
        PreferenceUtils.put(this, KEY_AGREED, 1);
        BaseApplication.initUmeng();
        requestStatus();
    }

    private void requestStatus() {
        ShopApi.getHsgScreen(new SplashStatusListener(this));
    }

    /**
     * With ads on, the splash ad screen follows and SplashAdCallback brings the user to the main
     * screen when it closes; with ads off the main screen opens now.
     */
    final void initAdHelper() {
        // The status answer can arrive after the screen has started finishing.
        if (isFinishing()) {
            return;
        }
        if (AppConfig.adEnabled) {
            SplashAdHelper.getInstance().launchSplashActivity(this, new SplashAdCallback(this));
        } else {
            gotoMain();
        }
    }

    final void gotoMain() {
        // gotoMain may be reached more than once. Only the first call opens MainActivity and
        // finishes the splash.
        if (leaving) {
            return;
        }
        leaving = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
