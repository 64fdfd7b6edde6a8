/*
 * Handles the JRTT splash load result for one container and activity. Errors, timeouts and a null
 * ad end the splash through SplashAdHelper.finishSplash. A loaded ad has its splash view placed in
 * the container, then gets an interaction listener and, for download ads, a download listener,
 * both holding this object to reach the helper.
 */
package com.by.zhangying.adhelper.information;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    final SplashAdHelper helper;
    final ViewGroup container;
    final Activity activity;

    SplashLoadListener(SplashAdHelper host, ViewGroup container, Activity activity) {
        this.helper = host;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("CoopenHelper", "JRTT onError code: " + code + " s : " + message);
        helper.finishSplash();
    }

    @Override
    public void onTimeout() {
        Log.e("CoopenHelper", "JRTT onTimeout ");
        helper.finishSplash();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.e("CoopenHelper", "JRTT onSplashAdLoad ");
        if (ad == null) {
            helper.finishSplash();
            return;
        }

        // The container is made visible and cleared before the view is checked, so a failed check
        // leaves it visible and empty while finishSplash runs.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        //获取SplashView
        View view = ad.getSplashView();
        if (view != null && !activity.isFinishing()) {
            //把SplashView 添加到ViewGroup中
            container.addView(view);
        } else {
            //没有可显示的广告，直接结束开屏
            helper.finishSplash();
        }
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            //设置下载监听
            ad.setDownloadListener(new SplashDownloadListener(this));
        }
    }
}
