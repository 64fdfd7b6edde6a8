package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.information.SplashAdHelper;

/**
 * Hot-start splash: RequestApplication's tracker starts it when the app comes back from the
 * background after the set delay. It shows a splash ad in place (SplashAdHelper picks the network)
 * over the app's splash background, then RequestShowFinishListener closes it with a fade and the
 * app is where it was.
 */
public class SplashRequestActivity extends Activity {

    /**
     * Starts the hot-start splash over the given screen with a fade-in.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashRequestActivity.class));
        // The new screen fades in. 0 gives the screen below no exit animation.
        activity.overridePendingTransition(R.anim.request_fade_in_window, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_splash);
        // 0 means the application gave no background; the layout's own stays.
        if (RequestApplication.getBackgroundResId() != 0) {
            findViewById(R.id.ad_splash_root).setBackgroundResource(RequestApplication.getBackgroundResId());
        }
        FrameLayout container = findViewById(R.id.ad_splash_container);
        // This screen only hosts the ad. The listener closes it when the ad ends.
        SplashAdHelper.getInstance().startSplash(this, container, new RequestShowFinishListener(this));
    }
}
