/*
 * Same ad rotation as InformationFlowHelper, but the counter key is "InfoLeft", the container is a
 * FrameLayout, the com.qq.e ad id is AppSettings.otherAdId and the TT code id is
 * AppSettings.rewardAdId. loadTtAd works out its own width from the margin through
 * AppSettings.getScreenWidth instead of using adWidth, and asks for a fixed 640 by 320 image.
 * com.qq.e results flow LeftTencentAdListener → showAd. TT results flow LeftAdLoadListener →
 * bindExpressAd, and LeftInteractionListener puts the view in place once it renders. The listeners
 * share TAG, isDownloading, adView and expressAd through package-private access.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.sdk.DownloadConfirmHelper;
import com.by.zhangying.adhelper.sdk.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;

import java.util.List;

public class InformationLeftFlowHelper {
    /**
     * volatile so the unlocked check in getInstance never sees a half-built instance.
     */
    private static volatile InformationLeftFlowHelper instance;
    /**
     * Static, and overwritten from AdHelper.getContext() by every constructor call.
     */
    private static Context context;
    String TAG = "InformationLeftFlowHelper";
    /**
     * LeftDownloadListener sets this to true once a download is active.
     */
    boolean isDownloading = false;
    /**
     * Package-private because LeftTencentAdListener.onADClosed checks it; showAd destroys the old
     * value before replacing it.
     */
    NativeExpressADView adView;
    /**
     * Set by LeftAdLoadListener to the first ad of each TT load.
     */
    TTNativeExpressAd expressAd;
    private int adWidth;
    private int adHeight;
    private NativeExpressAD nativeExpressAD;
    /**
     * Created once in the constructor and reused for every TT request.
     */
    private final TTAdNative adNative;

    public InformationLeftFlowHelper() {
        context= AdHelper.getContext();
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    /**
     * Created on the first call; every later call returns that instance.
     */
    public static InformationLeftFlowHelper getInstance() {
        // The outer check avoids locking after creation. The inner check stops two threads that
        // passed it together from each constructing one.
        if (instance == null)
            synchronized (InformationLeftFlowHelper.class) {
                if (instance == null)
                    instance = new InformationLeftFlowHelper();
            }
        return instance;
    }

    /**
     * One listener is shared by every com.qq.e video ad this instance shows.
     */
    private NativeExpressMediaListener mediaListener = new LeftMediaListener(this);

    //设置广告互动监听回调
    void bindExpressAd(TTNativeExpressAd ad, final FrameLayout container, Activity activity) {
        // LeftInteractionListener places the rendered view, so it must be set before
        // LeftAdLoadListener calls render.
        ad.setExpressInteractionListener(new LeftInteractionListener(this, container));

        // The activity is handed straight to setDislikeCallback with no null check. Picking a
        // dislike reason empties the container and hides it.
        setDislikeListener(ad, false,activity,container);

        // Only download-type ads get LeftDownloadListener; every other interaction type gets none.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                ad.setDownloadListener(new LeftDownloadListener(this)); // 注册下载监听器
                break;
        }
    }

    //设置dislike交互
    private void setDislikeListener(TTNativeExpressAd ad, boolean fromWeb, Activity activity, final FrameLayout container) {
        ad.setDislikeCallback(activity, new LeftDislikeListener(this, container));
    }

    /**
     * An empty list changes nothing. Otherwise the old view is destroyed and the container emptied
     * before the first new view is taken. Here the view is added before it is rendered, the
     * reverse of InformationFlowHelper.showAd.
     */
    void showAd(List<NativeExpressADView> nativeExpressADViews, final FrameLayout container) {
        if (nativeExpressADViews.size() > 0) {
            if (adView != null) {
                adView.destroy();
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            adView = nativeExpressADViews.get(0);
            // The shared media listener goes only on NATIVE_VIDEO ads.
            if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                adView.setMediaListener(mediaListener);
            }
            if (adView != null) {
                // The download confirm listener is attached only while AppSettings.rewardEnabled
                // is on.
                if (AppSettings.rewardEnabled) {
                    adView.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
                }
            }
            container.addView(adView);
            adView.render();
        }
    }


    /**
     * Needs nativeExpressAD from initAd. Video auto-plays only on WiFi and starts muted, and
     * loadAD(1) asks for one ad.
     */
    private void requestAd() {
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(option);
        nativeExpressAD.setVideoPlayPolicy(1);
        nativeExpressAD.loadAD(1);
    }


    /**
     * Makes a new NativeExpressAD on each call, sized from the adWidth and adHeight of the last
     * loadAd, or 0 by 0 before any.
     */
    public void initAd(Activity activity, FrameLayout container) {
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(adWidth, adHeight),
                AppSettings.otherAdId, new LeftTencentAdListener(this, container));
        requestAd();
    }

    /**
     * adWidth follows the orientation and is used only by initAd; the TT path passes margin on and
     * works out its own width. For example, portrait 1080 with margin 20 at density 2 stores 520.
     */
    public void loadAd(FrameLayout container, Activity activity, int margin) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth =activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? windowManager.getDefaultDisplay().getWidth():windowManager.getDefaultDisplay().getHeight();
        screenWidth= AppSettings.pxToDp(activity,screenWidth - margin * 2);
        adWidth =screenWidth;
        adHeight =  0;
        int mode;
        switch (AppSettings.adShowOrder) {
            case 1:
                // A stored 0 or 1 writes 2 and tries TT; anything else writes 1 and tries
                // com.qq.e. The write comes before the enabled check, so a disabled network still
                // uses up its turn.
                mode = AppSettings.readIntSetting("InfoLeft");
                switch (mode) {
                    case 0:
                    case 1:

                        AppSettings.writeIntSetting("InfoLeft", 2);
                        if (AppSettings.bannerEnabled) {
                            loadTtAd(container,activity,margin);
                        } else return;
                        break;
                    default:
                        AppSettings.writeIntSetting("InfoLeft", 1);
                        if (AppSettings.interstitialEnabled) {
                            initAd(activity, container);
                        } else return;
                }
                break;
            case 2:
                // Mirror of order 1: a stored 0 or 2 writes 1 and tries com.qq.e, and anything
                // else writes 2 and tries TT.
                mode = AppSettings.readIntSetting("InfoLeft");
                switch (mode) {
                    case 0:
                    case 2:
                        AppSettings.writeIntSetting("InfoLeft", 1);
                        if (AppSettings.interstitialEnabled) {

                            initAd(activity, container);
                        } else return;
                        break;
                    default:
                        AppSettings.writeIntSetting("InfoLeft", 2);
                        if (AppSettings.bannerEnabled) {

                            loadTtAd(container,activity,margin);
                        } else return;
                }
                break;
            case 3:
                if (AppSettings.bannerEnabled) {
                    loadTtAd(container,activity,margin);
                } else return;
                break;
            case 4:
                //无穿山甲
                if (AppSettings.interstitialEnabled) {

                    initAd(activity, container);
                } else return;
                break;
            case 5:
                // From a stored 0 the stored values go 3, 2, 1, 3 and the ads go TT, TT, com.qq.e,
                // TT; the default branch returns before the shared loadTtAd below.
                mode = AppSettings.readIntSetting("InfoLeft");
                switch (mode) {
                    case 0:
                    case 1:
                        // 交替显示
                        AppSettings.writeIntSetting("InfoLeft", 3);
                        if (!AppSettings.bannerEnabled) return;
                        break;
                    case 3:
                        AppSettings.writeIntSetting("InfoLeft", 2);
                        if (!AppSettings.bannerEnabled) return;
                        break;
                    default:
                        AppSettings.writeIntSetting("InfoLeft", 1);
                        if (!AppSettings.interstitialEnabled) return;
                        initAd(activity, container);
                        return;
                }
                loadTtAd(container,activity,margin);
                break;
            // Any other order value loads nothing and leaves the container untouched.
            default:
                return;
        }
    }


    public void loadTtAd( FrameLayout container, Activity activity, int margin) {
        // Width is pxToDp of the screen width minus the margin (pixels) on both sides, e.g. 1080
        // with margin 20 at density 2 gives 520. Height is passed as 0 and the image size is fixed
        // at 640 x 320.
        float width = AppSettings.pxToDp(activity,AppSettings.getScreenWidth(activity) - margin * 2);
        // Emptied before the request, so the previous ad disappears even when the load fails. Only
        // a later successful render refills it.
        container.removeAllViews();
        // adShowCount is passed as the download type, and only one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppSettings.rewardAdId)
                .setDownloadType(AppSettings.adShowCount)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressAd(adSlot, new LeftAdLoadListener(this, container, activity));

    }
}
