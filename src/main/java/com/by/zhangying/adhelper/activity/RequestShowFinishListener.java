/*
 * Ends SplashRequestActivity when the shown ad reports it was closed, finishing the activity and
 * overriding its exit transition with the fade-in and fade-out animations.
 */
package com.by.zhangying.adhelper.activity;

import android.util.Log;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.R;

class RequestShowFinishListener implements AdHelper.ShowAdCallback {
    final SplashRequestActivity activity;

    RequestShowFinishListener(SplashRequestActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onAdClosed() {
        Log.e("Request", "onCreate: showAD finish");
        activity.finish();
        activity.overridePendingTransition(R.anim.request_fade_in_window, R.anim.request_fade_out_window);
    }
}
