/*
 * Callback for the splash ad that moves on to the main screen through SplashActivity.gotoMain once
 * the ad is closed.
 */
package com.shop.coupon.resources;

import com.by.zhangying.adhelper.AdHelper;

class SplashAdCallback implements AdHelper.ShowAdCallback {

    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.gotoMain();
    }
}
