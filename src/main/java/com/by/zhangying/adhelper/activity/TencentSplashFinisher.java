/*
 * Closes SplashTencentActivity when run. The activity's callback gets onAdFinished first, but only
 * if notifyOnFinish is set and a callback exists; then the activity finishes and fades out.
 */
package com.by.zhangying.adhelper.activity;

import com.by.zhangying.adhelper.R;

class TencentSplashFinisher implements Runnable {
    final SplashTencentActivity activity;

    TencentSplashFinisher(SplashTencentActivity ctx) {
        activity = ctx;
    }

    public void run() {
        if (activity.notifyOnFinish && activity.showAdCallback != null) {
            activity.showAdCallback.onAdFinished();
        }
        activity.finish();
        activity.overridePendingTransition(0, R.anim.request_fade_out_window);
    }
}
