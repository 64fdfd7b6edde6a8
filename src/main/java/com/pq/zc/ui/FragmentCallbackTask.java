/*
 * Defers a named callback until a reward video ad closes: it stores the fragment, name and value,
 * and onClosed passes the pair to the fragment's callback method.
 */
package com.pq.zc.ui;

import com.by.zhangying.adhelper.information.RewardVideoHelper;

class FragmentCallbackTask implements RewardVideoHelper.AdCloseCallback {

    final BaseH5Fragment fragment;
    final String callbackName;
    final String callbackValue;

    FragmentCallbackTask(BaseH5Fragment fragment, String callbackName, String callbackValue) {
        this.fragment = fragment;
        this.callbackName = callbackName;
        this.callbackValue = callbackValue;
    }

    @Override
    public void onClosed() {
        fragment.callback(callbackName, callbackValue);
    }
}
