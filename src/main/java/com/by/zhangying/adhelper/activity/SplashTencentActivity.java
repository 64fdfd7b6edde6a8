/*
 * Loads a GDT splash into the layout's container and lets the SDK show it. Dismissal, no ad, and
 * back all go through next(), which posts a TencentSplashFinisher to the main looper. The end of
 * the ad is therefore handled after the SDK callback or key event that reported it has returned. A
 * download confirmation listener is attached after load only when rewardEnabled is set.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.information.SplashAdHelper;
import com.by.zhangying.adhelper.sdk.DownloadConfirmHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen Tencent (GDT) splash ad, started by SplashAdHelper.launchSplashActivity. When the ad
 * is dismissed or none comes, TencentSplashFinisher tells the callback SplashAdHelper holds and
 * closes the screen.
 */
public class SplashTencentActivity extends Activity implements SplashADListener {

    /**
     * Read once in onCreate, so a listener SplashAdHelper gets later is not seen by this screen.
     */
    AdHelper.ShowAdCallback showAdCallback;
    /**
     * True until the screen finishes, so the caller is told only once.
     */
    boolean notifyOnFinish;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAD splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_splash);
        FrameLayout container = findViewById(R.id.ad_splash_container);
        showAdCallback = SplashAdHelper.getInstance().getListener();
        // Set here and cleared only by finish().
        notifyOnFinish = true;
        // 3000 ms is the fetch delay handed to the SDK, and this activity is its listener.
        splashAD = new SplashAD(this, AppSettings.videoAdId, this, 3000);
        splashAD.fetchAndShowIn(container);
    }

    private void next() {
        // Several end events, such as dismiss followed by back, each queue their own finisher.
        handler.post(new TencentSplashFinisher(this));
    }

    @Override
    public void finish() {
        // Cleared before super.finish() whoever calls it, so a finisher that runs afterwards sees
        // the screen as done.
        notifyOnFinish = false;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the ad; the caller still goes on.
        next();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The consent dialog listener is attached only when this setting is on.
        if (AppSettings.rewardEnabled) {
            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
        }
    }

    @Override
    public void onADExposure() {
        Log.e("SplashTencentActivity", "onADExposure");
    }

    @Override
    public void onADPresent() {
        Log.e("SplashTencentActivity", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.e("SplashTencentActivity", "onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e("SplashTencentActivity", "onNoAD " + error.getErrorCode() + " " + error.getErrorMsg());
        next();
    }
}
