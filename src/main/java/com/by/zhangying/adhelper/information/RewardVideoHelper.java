/*
 * Chooses between two ad networks, Pangolin and GDT, each time a reward video is requested. It
 * persists an integer under "VIDEO" through AppSettings so that successive calls alternate
 * according to AppSettings.adShowOrder. Every load resets rewarded and increments loadCount, then
 * hands control to a listener that writes the results back into this shared singleton. The
 * listeners call the caller's callbacks when the ad closes, is verified or fails.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.sdk.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoHelper {

    /**
     * Replaced on every Pangolin load.
     */
    private TTAdNative adNative;

    String tag = "RewardVideoHelper";

    /**
     * One shared instance, so rewarded, loadCount and rewardVideoAd are shared by every caller and
     * every load.
     */
    private static RewardVideoHelper instance;

    public static RewardVideoHelper getInstance() {
        if (null == instance) {
            synchronized (RewardVideoHelper.class) {
                if (null == instance) {
                    instance = new RewardVideoHelper();
                }
            }
        }
        return instance;
    }

    private String adDisabledMessage = "广告未开启";

    /**
     * Set by RewardLoadListener when a Pangolin ad loads and cleared once it is shown.
     */
    TTRewardVideoAd rewardVideoAd;
    /**
     * rewarded is reset on each load and set by onRewardVerify; downloadActive is toggled by
     * DownloadStatusListener.
     */
    boolean rewarded, downloadActive;
    /**
     * Passed to RewardCallback.onError when a Pangolin ad closes without a verified reward.
     */
    String closeReason = "close";

    /**
     * Counts both Pangolin and GDT loads; the Pangolin listeners fall back to GDT only while this
     * is below 2.
     */
    int loadCount = 0;

    /**
     * Passes a null RewardCallback, so callers of this method learn only that the ad flow ended.
     * When the network chosen for the current order is disabled, it reports a close at once.
     */
    public void showRewardVideo(Activity context, final AdCloseCallback closeCallback) {
        switch (AppSettings.adShowOrder) {
            case 1:
                // Alternates starting with Pangolin: a value of 0 or 1 writes 2 and tries
                // Pangolin, and the next call reads 2, writes 1 and tries GDT. The setting is
                // written before loading, so a failed or disabled load still advances the turn.
                int pangolinFirstValue = AppSettings.readIntSetting("VIDEO");
                if (pangolinFirstValue == 0 || pangolinFirstValue == 1) {
                    AppSettings.writeIntSetting("VIDEO", 2);
                    if (AppSettings.bannerEnabled) {
                        loadPangolinVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                } else {
                    AppSettings.writeIntSetting("VIDEO", 1);
                    if (AppSettings.interstitialEnabled) {
                        loadGdtVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                }
                break;
            // Order 3 uses Pangolin only.
            case 3:
                if (AppSettings.bannerEnabled) {
                    loadPangolinVideo(context, closeCallback, null);
                } else {
                    if (null != closeCallback)
                        closeCallback.onClosed();
                }
                break;
            case 2:
                // The mirror of order 1, starting with GDT: 0 or 2 writes 1 and tries GDT, and 1
                // writes 2 and tries Pangolin.
                int gdtFirstValue = AppSettings.readIntSetting("VIDEO");
                if (gdtFirstValue == 0 || gdtFirstValue == 2) {
                    AppSettings.writeIntSetting("VIDEO", 1);
                    if (AppSettings.interstitialEnabled) {
                        loadGdtVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                } else {
                    AppSettings.writeIntSetting("VIDEO", 2);
                    if (AppSettings.bannerEnabled) {
                        loadPangolinVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                }
                break;
            case 5:
                // A three-step cycle: 0 or 1 writes 3 and tries Pangolin, 3 writes 2 and tries
                // Pangolin, and anything else writes 1 and tries GDT. Starting from 0, this gives
                // Pangolin, Pangolin, GDT, then repeats.
                int mixedValue = AppSettings.readIntSetting("VIDEO");
                if (mixedValue == 0 || mixedValue == 1) {
                    AppSettings.writeIntSetting("VIDEO", 3);
                    if (AppSettings.bannerEnabled) {
                        loadPangolinVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                } else if (mixedValue == 3) {
                    AppSettings.writeIntSetting("VIDEO", 2);
                    if (AppSettings.bannerEnabled) {
                        loadPangolinVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                } else {
                    AppSettings.writeIntSetting("VIDEO", 1);
                    if (AppSettings.interstitialEnabled) {
                        loadGdtVideo(context, closeCallback, null);
                    } else {
                        if (null != closeCallback)
                            closeCallback.onClosed();
                    }
                }
                break;
            // Order 4 uses GDT only.
            case 4:
                if (AppSettings.interstitialEnabled) {
                    loadGdtVideo(context, closeCallback, null);
                } else {
                    if (null != closeCallback)
                        closeCallback.onClosed();
                }
                break;
            // Any other order closes immediately without loading.
            default:
                if (null != closeCallback)
                    closeCallback.onClosed();
                break;
        }
    }

    /**
     * loadCount is incremented and rewarded cleared before the request, so the listeners see this
     * attempt counted. A new loader is created from the app context on each call, and the result
     * arrives in RewardLoadListener.
     */
    public void loadPangolinVideo(Activity context, final AdCloseCallback closeCallback, final RewardCallback rewardCallback) {
        loadCount++;
        rewarded = false;
        this.adNative = TTAdManagerHolder.getAdManager().createAdNative(AdHelper.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppSettings.interstitialAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setDownloadType(AppSettings.adShowCount)
                .setUserID(AppSettings.appName)
                .setOrientation(1)
                .build();
        this.adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, context, closeCallback, rewardCallback));
    }

    /**
     * Holds the latest GDT ad object; each loadGdtVideo replaces it.
     */
    RewardVideoAD gdtRewardVideoAd;

    public void loadGdtVideo(Activity context, final AdCloseCallback closeCallback, final RewardCallback rewardCallback) {
        loadCount++;
        rewarded = false;
        // This listener takes the reward callback before the close callback, the reverse of
        // RewardLoadListener's order.
        this.gdtRewardVideoAd = new RewardVideoAD(context, AppSettings.exitAdId, new RewardVideoAdListener(this, context, rewardCallback, closeCallback));
        this.gdtRewardVideoAd.loadAD();
    }

    /**
     * Called when an ad flow ends: the ad closed, an error was reported, or the network was
     * disabled.
     */
    public interface AdCloseCallback {
        void onClosed();
    }

    /**
     * onError receives the SDK message, "onVideoError", or closeReason.
     */
    public interface RewardCallback {
        void onRewarded();

        void onError(String reason);
    }

}
