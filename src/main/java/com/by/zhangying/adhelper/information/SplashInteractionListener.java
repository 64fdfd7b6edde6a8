/*
 * Ends the JRTT splash when the user skips it or its countdown runs out, by calling finishSplash
 * on the SplashAdHelper reached through the load listener. Clicks and shows are only logged.
 */
package com.by.zhangying.adhelper.information;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    final SplashLoadListener host;

    SplashInteractionListener(SplashLoadListener host) {
        this.host = host;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("CoopenHelper", "JRTT onAdClicked ");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("CoopenHelper", "JRTT onAdShow ");
    }

    @Override
    public void onAdSkip() {
        Log.e("CoopenHelper", "JRTT onAdSkip ");
        host.helper.finishSplash();
    }

    @Override
    public void onAdTimeOver() {
        Log.e("CoopenHelper", "JRTT onAdTimeOver ");
        // Skip and time-over end the splash the same way.
        host.helper.finishSplash();
    }
}
