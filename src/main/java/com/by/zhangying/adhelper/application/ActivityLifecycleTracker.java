/*
 * Tracks activities so RequestApplication can show hot-start splash ads. startedActivityCount
 * stays -1 until a launcher activity is created, and creating any other activity before that
 * restarts the app from the launcher. After that it counts started activities. When the count
 * drops to zero, the time goes into lastActiveMillis. When an activity that is not excluded starts
 * at zero more than hotStartDelayMillis later, SplashRequestActivity is opened.
 */
package com.by.zhangying.adhelper.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.activity.SplashRequestActivity;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final RequestApplication application;

    ActivityLifecycleTracker(RequestApplication app) {
        application = app;
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.e("Request", "onActivityCreated " + activity.getClass().getSimpleName());
        //判断要启动的Activity是不是launch activity
        if (application.getLauncherActivity().getSimpleName().equals(activity.getClass().getSimpleName())) {
            // A launcher that is not the root of its task but was opened by a MAIN intent with the
            // LAUNCHER category is closed again. If no launcher has been created yet in this
            // process, a fresh launcher is first opened in a new cleared task.
            if (!activity.isTaskRoot()
                    && activity.getIntent() != null) {
                String action = activity.getIntent().getAction();
                if (activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    Log.e("Request", "onActivityCreated *****need finish self launcher*****");
                    if (application.startedActivityCount == -1) {
                        Log.e("Request", "onActivityCreated *****need new launcher*****");
                        Intent intent = new Intent(activity, application.getLauncherActivity());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                }
            }
            // Creating the first launcher marks the process as started from zero activities; a
            // launcher created again keeps the count of the activities still started.
            if (application.startedActivityCount == -1) {
                application.startedActivityCount = 0;
            }
        } else {
            // A non-launcher activity created while the count is still -1 means the process began
            // without the launcher, so the app is restarted from the launcher in a new cleared
            // task and this activity closes.
            if (application.startedActivityCount == -1) {
                Log.e("Request", "onActivityCreated *****need new launcher*****");
                Intent intent = new Intent(activity, application.getLauncherActivity());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    public void onActivityStarted(@NonNull Activity activity) {
        Log.e("Request", "onActivityStarted " + activity.getClass().getSimpleName() + " mCount:" + application.startedActivityCount);
        // Zero started activities means the app is returning to the foreground; the check runs
        // before the increment below, so only that first start can open the splash.
        if (application.startedActivityCount == 0) {
            if (!application.excludedActivities.contains(activity.getClass().getSimpleName())) {
                long now = System.currentTimeMillis();
                // With no saved background time the clock starts now, so elapsed is 0 and no
                // splash opens.
                if (application.lastActiveMillis <=0){
                    application.lastActiveMillis = now;
                }
                Log.e("Request", "onActivityStarted " + activity.getClass().getSimpleName() + " now:" + now + " mPreStamp:" + application.lastActiveMillis);
                long elapsed = now - application.lastActiveMillis;
                Log.e("Request", "onActivityStarted " + activity.getClass().getSimpleName() + " sub:" + elapsed + " :" + application.hotStartDelayMillis);
                // With the default 180000 ms delay, stopping at 1000000 and starting at 1200000
                // gives 200000, which exceeds the delay and opens SplashRequestActivity; starting
                // at 1100000 gives 100000 and does not.
                if (elapsed > application.hotStartDelayMillis) {
                    SplashRequestActivity.start(activity);
                }
            }
        }
        application.startedActivityCount++;
    }

    public void onActivityStopped(@NonNull Activity activity) {
        application.startedActivityCount--;
        Log.e("Request", "onActivityStopped " + activity.getClass().getSimpleName() + " mCount:" + application.startedActivityCount);
        // The last stop marks when the app went to the background, the start point for the next
        // elapsed check.
        if (application.startedActivityCount == 0) {
            application.lastActiveMillis = System.currentTimeMillis();
            Log.e("Request", "onActivityStopped " + activity.getClass().getSimpleName() + " mPreStamp:" + application.lastActiveMillis);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
    }

    public void onActivityPaused(@NonNull Activity activity) {
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
