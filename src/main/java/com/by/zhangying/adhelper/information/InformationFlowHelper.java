/*
 * Loads one native express ad into a caller's ViewGroup. On each loadAd call it picks either the
 * TTAdNative (com.bytedance) path or the NativeExpressAD (com.qq.e) path, using
 * AppSettings.adShowOrder and a rotation counter stored under "INFO". loadAd sets adWidth and
 * adHeight, which initAd and loadTtAd then use; if initAd is called on its own, it takes the
 * values left by the previous loadAd, or 0 by 0 before any. Results come back asynchronously:
 * TencentExpressListener hands loaded views to showAd, and ExpressAdLoadListener works with
 * bindExpressAd. The listener classes reach back through the package-private fields TAG,
 * isDownloading and expressAd.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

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

public class InformationFlowHelper {

    /**
     * Static, and overwritten from AdHelper.getContext() by every constructor call, since the
     * constructor is public.
     */
    private static Context context;
    private static volatile InformationFlowHelper instance;
    /**
     * Created once per instance and reused for every TT load request that loadTtAd makes.
     */
    private final TTAdNative adNative;
    String TAG = "InformationFlowHelper";
    private int adWidth;
    private int adHeight;
    /**
     * Package-private so listener classes in this package can read or set it; this class itself
     * never reads it.
     */
    boolean isDownloading = false;
    /**
     * Built anew by each initAd call and used by requestAd right after; it stays null until initAd
     * runs.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * The com.qq.e view currently in the container; showAd destroys it before taking a new one.
     */
    private NativeExpressADView adView;
    TTNativeExpressAd expressAd;
    public InformationFlowHelper() {
        context= AdHelper.getContext();
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    /**
     * Created on the first call; every later call returns that instance.
     */
    public static InformationFlowHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each constructing one. The volatile field
        // keeps the unlocked read from seeing a half-built object.
        if (instance == null)
            synchronized (InformationFlowHelper.class) {
                if (instance == null)
                    instance = new InformationFlowHelper();
            }
        return instance;
    }

    /**
     * One listener is shared by every video ad this instance shows. showAd attaches it only to
     * NATIVE_VIDEO ads.
     */
    private NativeExpressMediaListener mediaListener =new ExpressVideoListener(this);

    //设置dislike交互
    private  void setDislikeListener(TTNativeExpressAd ad,
    final Activity activity,final ViewGroup container){

        // With a null activity, no DislikeCallback is set on the ad at all.
        if(activity!=null){
            ad.setDislikeCallback(activity, new DislikeCallback(this,container));
        }
    }

    //设置广告互动监听回调
    void bindExpressAd(TTNativeExpressAd ad, final ViewGroup container,Activity activity){
        ad.setExpressInteractionListener(new ExpressInteractionListener(this,container));

        setDislikeListener(ad,activity,container);

        // Only ads whose interaction type is download get a download listener; other types fall
        // through the switch with none.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                ad.setDownloadListener(new ExpressDownloadListener(this)); // 注册下载监听器
                break;
        }
    }


    /**
     * An empty list changes nothing: the current adView and the container stay as they are.
     * Otherwise only the first view is used, and the previous view is destroyed before it is
     * replaced.
     */
    void showAd(List<NativeExpressADView> nativeExpressADViews,final ViewGroup container) {
        if (nativeExpressADViews.size() > 0) {
            if (adView != null) {
                adView.destroy();
            }
            adView = nativeExpressADViews.get(0);
            // The download confirm listener is attached only while AppSettings.rewardEnabled is
            // on.
            if (adView != null && AppSettings.rewardEnabled) {
                adView.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
            }
            if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                adView.setMediaListener(mediaListener);
            }
            // The view is rendered first. The container is then emptied so the new view ends up as
            // its only child.
            adView.render();
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(adView);
        }
    }


    /**
     * Needs nativeExpressAD, which initAd sets just before calling here. Video plays automatically
     * only on WiFi and starts muted, and loadAD(1) asks for a single ad, which matches showAd
     * using only the first.
     */
    private void requestAd() {
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(option);
        nativeExpressAD.setVideoPlayPolicy(1);
        nativeExpressAD.loadAD(1);
    }


    /**
     * Makes a new NativeExpressAD on each call, keyed by AppSettings.infoAdId. Its listener is
     * bound to this container, so the loaded view is placed in it via showAd.
     */
    public void initAd(Activity activity, ViewGroup container) {
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(adWidth, adHeight),
                AppSettings.infoAdId, new TencentExpressListener(this,container));
        requestAd();
    }



    /**
     * The container is emptied before the request, so the old ad is gone even if the load fails.
     * The image size keeps a 1.78 width-to-height ratio: a width of 520 gives 520 / 1.78 = 292.1,
     * which the cast turns into 292.
     */
    public void loadTtAd(Activity activity,ViewGroup container,float width, float height) {
        container.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppSettings.nativeAdId)
                .setDownloadType(AppSettings.adShowCount)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize((int)width,(int)(width/1.78))
                .build();
        adNative.loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this,container,activity));
    }

    /**
     * Width is the screen side along the current orientation less the margin (pixels) on both
     * sides, passed through pxToDp. For example, 1080 with margin 20 at density 2 gives 520.
     * Height is passed as 0.
     */
    public  void loadAd(Activity activity, ViewGroup container, int margin) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // In landscape the display height is taken instead of the width, so the width follows the
        // current orientation's display size.
        int screenWidth =activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? windowManager.getDefaultDisplay().getWidth():windowManager.getDefaultDisplay().getHeight();
        screenWidth= AppSettings.pxToDp(activity,screenWidth - margin * 2);

        adWidth = screenWidth;
        // A height of 0 is passed to both load paths.
        adHeight = 0;
        int mode=1;
        // Order 1 alternates starting with TT, order 2 alternates starting with com.qq.e, 3 uses
        // only TT and 4 only com.qq.e. Order 5 cycles TT, TT, com.qq.e. Any other value loads
        // nothing.
        switch (AppSettings.adShowOrder) {
            case 1:
                // A stored 0 or 1 writes 2 and tries TT; any other value writes 1 and tries
                // com.qq.e. The counter is written before the enabled check, so a disabled network
                // still uses up its turn. For example, stored 0 with bannerEnabled off writes 2
                // and returns, and the next call writes 1 and runs initAd.
                mode= AppSettings.readIntSetting("INFO");
                switch (mode) {
                    case 0:
                    case 1:
                        AppSettings.writeIntSetting("INFO",2);
                        if (AppSettings.bannerEnabled) {
                            loadTtAd(activity, container,adWidth,adHeight);
                        } else return;
                        break;
                    default:
                        AppSettings.writeIntSetting("INFO",1);
                        if (AppSettings.interstitialEnabled) {
                            initAd( activity,container);
                        }else return;
                }
                break;
            case 2:
                // Mirror of order 1: a stored 0 or 2 writes 1 and tries com.qq.e, and anything
                // else writes 2 and tries TT.
                mode= AppSettings.readIntSetting("INFO");
                switch (mode) {
                    case 0:
                    case 2:
                        AppSettings.writeIntSetting("INFO",1);
                        if (AppSettings.interstitialEnabled) {
                            initAd( activity,container);
                        }else return;break;
                    default:
                        AppSettings.writeIntSetting("INFO",2);
                        if(AppSettings.bannerEnabled) {
                            loadTtAd(activity, container,adWidth,adHeight);
                        }else return;
                }break;
            case 3:
                if (AppSettings.bannerEnabled) {
                    loadTtAd(activity, container,adWidth,adHeight);
                }else return;
                break;
            case 4:
                if (AppSettings.interstitialEnabled) {
                    initAd(activity,container);
                }else return;
                break;
            case 5:
                // Traced from a stored 0: write 3 and load TT; then 3 writes 2 and loads TT; then
                // 2 falls to default, writes 1 and loads com.qq.e; then 1 writes 3 and the cycle
                // starts again.
                mode= AppSettings.readIntSetting("INFO");
                switch (mode) {
                    case 0:
                    case 1:
                        // 交替显示
                        AppSettings.writeIntSetting("INFO",3);
                        if (!AppSettings.bannerEnabled) return;
                        break;
                    case 3:
                        AppSettings.writeIntSetting("INFO",2);
                        if (!AppSettings.bannerEnabled) return;
                        break;
                    default:
                        AppSettings.writeIntSetting("INFO",1);
                        if (!AppSettings.interstitialEnabled) return;
                        initAd( activity,container);
                        // Returning here keeps the shared loadTtAd call below for the two TT
                        // branches only.
                        return;
                }
                loadTtAd(activity,container,adWidth,adHeight);
                break;
            default: return;
        }
    }

}
