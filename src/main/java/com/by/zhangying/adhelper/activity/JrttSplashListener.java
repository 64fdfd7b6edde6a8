/*
 * Handles the result of a splash ad request for SplashJrttActivity. Errors, timeouts and a null ad
 * all end the splash through finishSplash. For a loaded ad, its view is placed into the activity's
 * splashContainer and its interaction callbacks go to JrttSplashInteractionListener. A download
 * listener is added only when the ad's interaction type is a download.
 */
package com.by.zhangying.adhelper.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class JrttSplashListener implements TTAdNative.SplashAdListener {
    final SplashJrttActivity activity;

    JrttSplashListener(SplashJrttActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("SplashJrttActivity", "JRTT onError code: " + code + " s : " + message);
        activity.finishSplash();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.e("SplashJrttActivity", "JRTT onSplashAdLoad ");
        if (ad == null) {
            activity.finishSplash();
            return;
        }
        //获取SplashView
        View splashView = ad.getSplashView();
        // The ad view is shown only while the activity is still alive; a null view or a finishing
        // activity ends the splash instead.
        if (splashView != null && !activity.isFinishing()) {
            //把SplashView 添加到ViewGroup中
            activity.splashContainer.removeAllViews();
            activity.splashContainer.addView(splashView);
        } else activity.finishSplash();
        ad.setSplashInteractionListener(new JrttSplashInteractionListener(this));
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new JrttAppDownloadListener(this));
        }
    }

    @Override
    public void onTimeout() {
        Log.e("SplashJrttActivity", "JRTT onTimeout ");
        activity.finishSplash();
    }
}
