/*
 * Drives launch splash ads from two networks, JRTT through TTAdNative and Tencent through
 * SplashAD, from one shared instance. startSplash loads an ad straight into a container of the
 * current activity, while launchSplashActivity opens a dedicated splash activity instead; both
 * choose the network from AppSettings.adShowOrder, the persisted COOPEN rotation value and the
 * per-network enable flags. The last non-null callback and activity are kept in fields. Tencent
 * dismissal or no-ad, and the JRTT listeners' error, timeout, skip and time-over, each end through
 * finishSplash, which reports to that callback and finishes that activity.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.sdk.DownloadConfirmHelper;
import com.by.zhangying.adhelper.sdk.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdHelper implements SplashADListener {

    private static SplashAdHelper instance = null;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two threads that both saw null from each creating a helper. The lock is
     * BannerHelperConfig's class object, not this class.
     */
    public static SplashAdHelper getInstance() {
        if (instance == null) {
            synchronized (BannerHelperConfig.class) {
                if (instance == null) {
                    instance = new SplashAdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Time of the last Tencent fetch, set in fetchSplash.
     */
    private long startTime = 0;

    /**
     * Activity closed by finishSplash; only a non-null activity passed to startSplash sets it, so
     * launchSplashActivity never changes it.
     */
    private Activity activity;
    /**
     * Latest Tencent splash, replaced on each fetch; onADLoaded and onADClicked read it.
     */
    private SplashAD splashAd;

    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean canJump = true;
    private TTAdNative ttAdNative;
    /**
     * Callback told by finishSplash that the splash is over; kept across calls until a non-null
     * one replaces it.
     */
    private AdHelper.ShowAdCallback listener;

    private int timeoutMs = 2000;

    /**
     * 拉取腾讯开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplash(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        // The ad is fetched and shown in one step; results arrive on adListener, which
        // showTencentSplash passes as this helper, so onNoAD and onADDismissed end the splash.
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAd.fetchAndShowIn(adContainer);
    }

    private void loadJrttSplash(Activity activity, ViewGroup adContainer) {
        int width;
        int height;
        // Requested image size depends on orientation: portrait uses the display width and a fixed
        // 1920 height, landscape a fixed 1080 width and the display height. For example a portrait
        // display 1080 wide asks for 1080 x 1920.
        WindowManager windowManager = (WindowManager) AdHelper.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = windowManager.getDefaultDisplay().getWidth();
            height = 1920;
        } else {
            width = 1080;
            height = windowManager.getDefaultDisplay().getHeight();
        }
        // A new TTAdNative is created for every load, bound to the given activity.
        ttAdNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
        // The slot takes its code id from AppSettings.bannerAdId and its download type from
        // AppSettings.adShowCount.
        AdSlot adSlot = new AdSlot.Builder()
                .setSplashButtonType(2)
                .setDownloadType(AppSettings.adShowCount)
                .setCodeId(AppSettings.bannerAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        // The result goes to a SplashLoadListener bound to this container and activity; 3000 is
        // the timeout argument of loadSplashAd.
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this, adContainer, activity), 3000);
    }


    /**
     * 拉取穿山甲开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     */
    public void showSplash(Activity activity, ViewGroup adContainer) {
        // Loads JRTT unconditionally; startSplash checks bannerEnabled before calling it.
        loadJrttSplash(activity, adContainer);
    }

    /**
     * Shows a splash inside adContainer, picking the network from adShowOrder. Non-null arguments
     * replace the stored listener and activity. Null arguments keep the previous ones, which
     * finishSplash() later uses.
     */
    public void startSplash(Activity activityX, ViewGroup adContainer, AdHelper.ShowAdCallback listenerX) {
        if (listenerX != null) {
            this.listener = listenerX;
        }
        if (activityX != null) {
            this.activity = activityX;
        }
        // adShowOrder picks the scheme: 1 alternates JRTT and Tencent, 2 alternates with Tencent
        // first and a JRTT fallback, 3 is JRTT only, 4 Tencent only, 5 a JRTT, JRTT, Tencent
        // cycle. Any other value reports finished without touching the activity. bannerEnabled
        // gates JRTT and interstitialEnabled gates Tencent.
        switch(AppSettings.adShowOrder) {
            case 5:
                //按穿山甲、穿山甲、腾讯的顺序轮流显示
                int mixedValue = AppSettings.readIntSetting("COOPEN");
                // COOPEN holds the cycle position: 0 or 1 shows JRTT and stores 3, 3 shows JRTT
                // and stores 2, anything else shows Tencent and stores 1. From 0 the order is JRTT
                // (3), JRTT (2), Tencent (1), JRTT (3). The value advances before the enable
                // check, so a disabled network still uses up its turn.
                if (mixedValue == 0 || mixedValue == 1) {
                    AppSettings.writeIntSetting("COOPEN", 3);
                    if (AppSettings.bannerEnabled) {
                        showSplash(activity, adContainer);
                        break;
                    }
                } else if (mixedValue == 3) {
                    AppSettings.writeIntSetting("COOPEN", 2);
                    if (AppSettings.bannerEnabled) {
                        showSplash(activity, adContainer);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        showTencentSplash(activity, adContainer);
                        break;
                    }
                }
                // Reached only when this turn's network is disabled; the other network is not
                // tried.
                finishSplash();
                break;
            case 4:
                //只显示腾讯开屏
                if (AppSettings.interstitialEnabled) {
                    showTencentSplash(activity, adContainer);
                } else {
                    finishSplash();
                }
                break;
            case 3:
                //只显示穿山甲开屏
                if (AppSettings.bannerEnabled) {
                    showSplash(activity, adContainer);
                } else {
                    finishSplash();
                }
                break;
            case 2:
                //腾讯与穿山甲交替显示，腾讯未显示时加载穿山甲
                int tencentFirstValue = AppSettings.readIntSetting("COOPEN");
                // COOPEN toggles 0/2 -> 1 for Tencent and 1 -> 2 for JRTT. If Tencent is disabled
                // on its turn, JRTT is shown instead; a disabled JRTT finishes with no ad.
                if (tencentFirstValue == 0 || tencentFirstValue == 2) {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        showTencentSplash(activity, adContainer);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 2);
                }
                if (AppSettings.bannerEnabled) {
                    showSplash(activity, adContainer);
                } else {
                    finishSplash();
                }
                break;
            case 1:
                //穿山甲与腾讯交替显示
                int jrttFirstValue = AppSettings.readIntSetting("COOPEN");
                // COOPEN 0 or 1 shows JRTT and stores 2; anything else shows Tencent and stores 1.
                // Starting from 0 this gives JRTT, Tencent, JRTT. A disabled network on its turn
                // ends with no ad instead of trying the other one.
                if (jrttFirstValue == 0 || jrttFirstValue == 1) {
                    AppSettings.writeIntSetting("COOPEN", 2);
                    if (AppSettings.bannerEnabled) {
                        showSplash(activity, adContainer);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        showTencentSplash(activity, adContainer);
                        break;
                    }
                }
                finishSplash();
                break;
            default:
                // Unlisted orders report finished only to the callback passed in, not the stored
                // one, and leave the activity running.
                if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
        }
    }

    /**
     * Same choice rules and COOPEN updates as startSplash, but the chosen network is shown by
     * starting SplashJrttActivity or SplashTencentActivity from activityX, which must be non-null
     * whenever an ad is chosen. The activity field is not changed here, and when no ad is shown
     * the callback passed in is told directly.
     */
    public void launchSplashActivity(Activity activityX, AdHelper.ShowAdCallback listenerX) {
        if (listenerX != null) {
            this.listener = listenerX;
        }
        switch (AppSettings.adShowOrder) {
            case 5:
                //按穿山甲、穿山甲、腾讯的顺序轮流显示
                int mixedValue = AppSettings.readIntSetting("COOPEN");
                if (mixedValue == 0 || mixedValue == 1) {
                    AppSettings.writeIntSetting("COOPEN", 3);
                    if (AppSettings.bannerEnabled) {
                        Intent intent = new Intent(activityX, SplashJrttActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                } else if (mixedValue == 3) {
                    AppSettings.writeIntSetting("COOPEN", 2);
                    if (AppSettings.bannerEnabled) {
                        Intent intent = new Intent(activityX, SplashJrttActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        Intent intent = new Intent(activityX, SplashTencentActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                }
                // Reached only when the turn's network is disabled; COOPEN has already advanced.
                if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
            // Unlike startSplash, this order has no JRTT fallback: a disabled Tencent on its turn
            // just reports finished, and the JRTT turn needs bannerEnabled.
            case 2:
                //腾讯与穿山甲交替显示
                int tencentFirstValue = AppSettings.readIntSetting("COOPEN");
                if (tencentFirstValue == 0 || tencentFirstValue == 2) {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        Intent intent = new Intent(activityX, SplashTencentActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 2);
                    if (AppSettings.bannerEnabled) {
                        Intent intent = new Intent(activityX, SplashJrttActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                }
                if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
            case 4:
                //只显示腾讯开屏
                if (AppSettings.interstitialEnabled) {
                    Intent intent = new Intent(activityX, SplashTencentActivity.class);
                    activityX.startActivity(intent);
                } else if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
            case 3:
                //只显示穿山甲开屏
                if (AppSettings.bannerEnabled) {
                    Intent intent = new Intent(activityX, SplashJrttActivity.class);
                    activityX.startActivity(intent);
                } else {
                    if (listenerX != null) {
                        listenerX.onAdFinished();
                    }
                }
                break;
            case 1:
                //穿山甲与腾讯交替显示
                int jrttFirstValue = AppSettings.readIntSetting("COOPEN");
                if (jrttFirstValue == 0 || jrttFirstValue == 1) {
                    AppSettings.writeIntSetting("COOPEN", 2);
                    if (AppSettings.bannerEnabled) {
                        Intent intent = new Intent(activityX, SplashJrttActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                } else {
                    AppSettings.writeIntSetting("COOPEN", 1);
                    if (AppSettings.interstitialEnabled) {
                        Intent intent = new Intent(activityX, SplashTencentActivity.class);
                        activityX.startActivity(intent);
                        break;
                    }
                }
                if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
            default:
                if (listenerX != null) {
                    listenerX.onAdFinished();
                }
                break;
        }
    }

    /**
     * The callback stored by the last startSplash or launchSplashActivity; the splash activities
     * tell it when they end.
     */
    public AdHelper.ShowAdCallback getListener() {
        return listener;
    }

    /**
     * Tencent splash uses AppSettings.videoAdId as its position id and this helper as its
     * listener.
     */
    public void showTencentSplash(Activity activity, ViewGroup adContainer) {
        fetchSplash(activity, adContainer, AppSettings.videoAdId, this, 3000);
    }

    /**
     * The callback runs before the activity is finished. The activity is finished only if not
     * already finishing, so repeated end events do not call finish twice; the callback, however,
     * is invoked on every call.
     */
    public void finishSplash() {
        AdHelper.ShowAdCallback callback = listener;
        if (callback != null) {
            callback.onAdFinished();
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 开屏广告加载成功
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.e("CoopenHelper", "SplashADFetch " + "expireTimestamp:" + expireTimestamp);
        // The download confirm listener is attached only when rewardEnabled is set, and only after
        // a load succeeds.
        if (null != splashAd && AppSettings.rewardEnabled) {
            splashAd.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
        }
    }

    /**
     * 开屏广告曝光
     */
    @Override
    public void onADExposure() {
        Log.e("CoopenHelper", "SplashADExposure");
    }

    /**
     * 开屏广告成功展示
     */
    @Override
    public void onADPresent() {
        Log.e("CoopenHelper", "SplashADPresent");
    }

    /**
     * 开屏广告点击
     */
    @Override
    public void onADClicked() {
        // clickUrl comes from the ad's extra map; a null map logs an empty string.
        Log.e("CoopenHelper", "SplashADClicked clickUrl: " + (this.splashAd.getExt() != null ? this.splashAd.getExt().get("clickUrl") : ""));
    }

    /**
     * 开屏广告消失
     */
    @Override
    public void onADDismissed() {
        Log.e("CoopenHelper", "SplashADDismissed");
        // Dismissal after showing ends the splash the same way as a failed load.
        finishSplash();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.e("CoopenHelper", "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 开屏广告加载失败
     */
    @Override
    public void onNoAD(AdError error) {
        // A failed fetch ends the splash, so the callback still fires and the activity closes
        // without an ad.
        Log.e("CoopenHelper", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMsg()));
        finishSplash();
    }
}
