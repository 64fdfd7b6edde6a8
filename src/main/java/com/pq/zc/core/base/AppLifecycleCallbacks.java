/*
 * Tracks the current activity and the number of started activities, and stores both on
 * BaseApplication. sessionCount rises on each start and falls on each stop. It therefore falls to
 * 0 when every activity is stopped, and the next start calls onAppStart again.
 */
package com.pq.zc.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps BaseApplication's top activity and its count of started activities; the first start
 * of a session calls BaseApplication.onAppStart.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final BaseApplication application;

    AppLifecycleCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BaseApplication.topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so a change from 0 to 1 calls onAppStart and
        // a change from 1 to 2 does not. Moving between activities keeps the count above 0,
        // because Android starts the next activity before it stops the previous one.
        if (application.sessionCount++ == 0) {
            BaseApplication.onAppStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // It is set on resume as well as on create, so the activity resumed last is the one
        // stored.
        BaseApplication.topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.sessionCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // It is cleared only when it matches, so destroying a background activity leaves the
        // foreground one in place.
        if (BaseApplication.topActivity == activity) {
            BaseApplication.topActivity = null;
        }
    }
}
