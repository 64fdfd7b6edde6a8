/*
 * Application base class that enables hot-start splash ads. Subclasses supply the splash
 * background, the show order and the launcher class, and may change the delay and the excluded
 * names. In onCreate these values are copied into the fields below, which ActivityLifecycleTracker
 * then reads and updates.
 */
package com.by.zhangying.adhelper.application;

import android.app.Application;

import androidx.annotation.DrawableRes;
import androidx.annotation.Size;

import java.util.Arrays;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class RequestApplication extends Application {
    @DrawableRes
    @NotNull("传入开屏背景图片资源ID")
    protected abstract int loadBackgroundResId();
    @NotNull("传入Constants.AD_SHOW_ORDER,设置为0时不启用热启动广告")
    protected abstract int getAdShowOrder();
    @NotNull("传入LaunchActivity.class(Tips:请勿在LaunchActivity的onCreate()/onDestroy()方法中编写涉及页面跳转或网络请求等数据操作的代码)")
    protected abstract Class<?> getLauncherActivity();

    @NotNull("(可选)设置热启动广告等待时间(毫秒),默认3分钟,设置为0时不启用热启动广告")
    @Size(min = 0)
    protected long getHotStartDelay() {
        return hotStartDelayMillis;
    }

    @NotNull("(可选)传入不想要激活热启动广告Activity的Simplename(如引导页)")
    protected String[] getExcludedActivityNames() {
        return new String[]{};
    }


    /**
     * -1 means no launcher activity has been created in this process yet; ActivityLifecycleTracker
     * sets it to 0 at that point and then counts started activities.
     */
    int startedActivityCount = -1;
    long lastActiveMillis;
    /**
     * 180000 ms is three minutes; getHotStartDelay returns this field unless it is overridden.
     */
    Long hotStartDelayMillis = 180_000L;
    Set<String> excludedActivities = new ExcludedActivityNames(this);

    private static int backgroundResId;

    public static int getBackgroundResId() {
        return backgroundResId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If the delay is not positive or the show order is 0, no tracker is registered and
        // backgroundResId stays 0.
        if (getHotStartDelay() > 0 && getAdShowOrder() != 0) {
            backgroundResId = loadBackgroundResId();
            hotStartDelayMillis = getHotStartDelay();
            excludedActivities.add(getLauncherActivity().getSimpleName());
            excludedActivities.addAll(Arrays.asList(getExcludedActivityNames()));
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        }
    }

}
