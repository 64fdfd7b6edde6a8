/*
 * A Runnable whose run does nothing; it only keeps the splash activity it was built with.
 */
package com.by.zhangying.adhelper.activity;

class TencentNoopTask implements Runnable {
    final SplashTencentActivity activity;

    TencentNoopTask(SplashTencentActivity ctx) {
        activity = ctx;
    }

    public void run() {
    }
}
