/*
 * Handles the splash status response for SplashActivity. Status "0" saves splash status 0 and sets
 * AppConfig.launchMode to 0. Status "1" runs the same steps as onError, saving 1 and setting
 * launchMode to 5. Any other or empty status is passed to onError with code -1. Each path ends
 * with activity.initAdHelper(), so startup continues after any response or failure.
 */
package com.shop.coupon.resources;

import android.text.TextUtils;
import android.util.Log;

import com.pq.zc.core.config.AppConfig;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class SplashStatusListener extends JsonCallback {

    final SplashActivity activity;

    SplashStatusListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, Exception e) {
        AppUtils.saveSplashStatus(activity.getApplicationContext(), 1);
        AppConfig.launchMode = 5;
        String value = "";
        if (TextUtils.isEmpty(value)) {
            AppConfig.adEnabled = false;
        }
        if (TextUtils.isEmpty(value)) {
            AppConfig.promoEnabled = false;
        }
        activity.initAdHelper();
    }

    @Override
    public void onStatus(String status) {
        super.onStatus(status);
        // A null or empty status falls through to onError(-1, null), as does any value other than
        // "0" or "1". The return in each branch keeps that fallback from running after
        // initAdHelper has already been called.
        if(!TextUtils.isEmpty(status)) {
            Log.e("SplashActivity", "status：" + status);
            if (status.equals("0")) {
                AppUtils.saveSplashStatus(activity.getApplicationContext(), 0);
                AppConfig.launchMode = 0;
                activity.initAdHelper();
                return;
            } else if(status.equals("1")) {
                AppUtils.saveSplashStatus(activity.getApplicationContext(), 1);
                AppConfig.launchMode = 5;
                String value = "";
                if (TextUtils.isEmpty(value)) {
                    AppConfig.adEnabled = false;
                }
                if (TextUtils.isEmpty(value)) {
                    AppConfig.promoEnabled = false;
                }
                activity.initAdHelper();
                return;
            }
        }
        // 未知状态按出错处理
        onError(-1, null);
    }
}
