package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.information.SplashAdHelper;
import com.by.zhangying.adhelper.sdk.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * Full-screen Pangle (穿山甲) splash ad, started by SplashAdHelper.launchSplashActivity. However
 * the ad ends (time over, skip, error, timeout), finishSplash() tells the callback SplashAdHelper
 * holds and closes the screen.
 */
public class SplashJrttActivity extends Activity {

    FrameLayout splashContainer;
    /**
     * Set by the first finishSplash and never cleared.
     */
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_splash);
        splashContainer = findViewById(R.id.ad_splash_container);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The same splash code id as SplashAdHelper's in-place splash, sized to the screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setSplashButtonType(2)
                .setDownloadType(AppSettings.adShowCount)
                .setCodeId(AppSettings.bannerAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .build();
        // Waits up to 3000 ms for the ad. JrttSplashListener gets the ad or the failure.
        TTAdManagerHolder.getAdManager().createAdNative(this)
                .loadSplashAd(adSlot, new JrttSplashListener(this), 3000);
    }

    /**
     * The caller is told once, even when the ad reports its end again after the screen closed.
     */
    void finishSplash() {
        if (finished) {
            return;
        }
        // Set before the callback runs, so a report that comes during the callback returns at
        // once.
        finished = true;
        // The callback is read at the end rather than at create, so whatever SplashAdHelper holds
        // then is told.
        AdHelper.ShowAdCallback callback = SplashAdHelper.getInstance().getListener();
        if (callback != null) {
            // By default this leads to the screen's onAdClosed().
            callback.onAdFinished();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the ad; the caller still goes on.
        finishSplash();
    }
}
