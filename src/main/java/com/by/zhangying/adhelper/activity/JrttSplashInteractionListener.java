package com.by.zhangying.adhelper.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Ends the Pangle splash screen when the ad is skipped or its time is over; clicks and shows are
 * only logged.
 */
class JrttSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final JrttSplashListener host;

    JrttSplashInteractionListener(JrttSplashListener host) {
        this.host = host;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("SplashJrttActivity", "JRTT onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("SplashJrttActivity", "JRTT onAdShow");
    }

    @Override
    public void onAdSkip() {
        Log.e("SplashJrttActivity", "JRTT onAdSkip");
        // finishSplash ignores repeats, so a skip followed by time over tells the caller only
        // once.
        host.activity.finishSplash();
    }

    @Override
    public void onAdTimeOver() {
        Log.e("SplashJrttActivity", "JRTT onAdTimeOver");
        host.activity.finishSplash();
    }
}
