/*
 * Waits for a reward video ad to close, then calls the H5 activity's callback with the name and
 * value captured when this object was built.
 */
package com.pq.zc.ui;

import com.by.zhangying.adhelper.information.RewardVideoHelper;

class H5CallbackTask implements RewardVideoHelper.AdCloseCallback {

    final H5Activity activity;
    final String callbackName;
    final String callbackValue;

    H5CallbackTask(H5Activity activity, String callbackName, String callbackValue) {
        this.activity = activity;
        this.callbackName = callbackName;
        this.callbackValue = callbackValue;
    }

    @Override
    public void onClosed() {
        activity.callback(callbackName, callbackValue);
    }
}
