/*
 * Holds the simple class names of activities whose start never triggers a hot-start splash. The
 * instance initializer adds the three splash activities, and RequestApplication adds the launcher
 * and any names its subclass supplies.
 */
package com.by.zhangying.adhelper.application;

import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;

import java.util.HashSet;

class ExcludedActivityNames extends HashSet<String> {
    final RequestApplication application;
    {
        add(SplashRequestActivity.class.getSimpleName());
        add(SplashJrttActivity.class.getSimpleName());
        add(SplashTencentActivity.class.getSimpleName());
    }

    ExcludedActivityNames(RequestApplication app) {
        application = app;
    }
}
