package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.information.InformationFlowHelper;
import com.by.zhangying.adhelper.information.InformationLeftFlowHelper;
import com.by.zhangying.adhelper.information.RewardVideoHelper;
import com.by.zhangying.adhelper.sdk.TTAdManagerHolder;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Entry of the ad module. The Application starts it once with init(); the screens then ask it for
 * feed ads in a container and for video ads. Which network serves each request, and whether an ad
 * shows at all, is decided from AppSettings by the helpers it hands on to.
 */
public class AdHelper {

    /**
     * Always the application context, so keeping it in a static field holds no screen.
     */
    private static Context context;
    private static AdHelper instance;

    public static Context getContext() {
        return context;
    }

    /**
     * Created on first use.
     */
    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context and starts both ad SDKs; must run before any ad is asked for.
     * AppSettings holds one app key, so both networks are started with it.
     */
    public static void init(Context appContext) {
        // A screen passed in is not kept, only its application.
        context = appContext.getApplicationContext();
        // Pangle starts first, then Tencent. Both use the same AppSettings key.
        TTAdManagerHolder.init(context);
        GDTAdSdk.init(context, AppSettings.appKey);
    }

    /**
     * One feed ad into the container (InformationFlowHelper). The margin is taken off both sides
     * of the ad width.
     */
    public void loadAd(Activity activity, FrameLayout container, int margin) {
        InformationFlowHelper.getInstance().loadAd(activity, container, margin);
    }

    /**
     * Same as loadAd.
     */
    public void showAd(Activity activity, FrameLayout container, int margin) {
        loadAd(activity, container, margin);
    }

    /**
     * One feed ad into a list header or banner slot, through the second feed helper with its own
     * ids and rotation (InformationLeftFlowHelper).
     */
    public void showBannerAd(Activity activity, FrameLayout container, int margin) {
        // This helper takes the container before the activity.
        InformationLeftFlowHelper.getInstance().loadAd(container, activity, margin);
    }

    /**
     * Plays a reward video; the callback is told when it closes, also when none could be shown.
     */
    public void showRewardVideoAd(Activity activity, RewardVideoHelper.AdCloseCallback callback) {
        RewardVideoHelper.getInstance().showRewardVideo(activity, callback);
    }

    /**
     * Same as showRewardVideoAd. Both play a reward video.
     */
    public void showVideoAd(Activity activity, RewardVideoHelper.AdCloseCallback callback) {
        showRewardVideoAd(activity, callback);
    }

    /**
     * Told when a splash ad is over: shown to its end, skipped, or none came. The ad side calls
     * onAdFinished(); a screen implements onAdClosed(), which onAdFinished() leads to.
     */
    public interface ShowAdCallback {
        void onAdClosed();

        /**
         * The ad side always calls this one. A screen only needs onAdClosed unless it overrides
         * this.
         */
        default void onAdFinished() {
            onAdClosed();
        }
    }
}
