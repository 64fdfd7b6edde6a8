/*
 * Holds process-wide SDK state in static fields, filled once by initUtil: the application context,
 * the screen width and height, and the user ID, with a null or blank ID replaced by a fixed
 * default. The other static helpers read that state, so they depend on initUtil having run first.
 * getTKFragment maps a type constant to one of two web-page fragments, and startTKShopHome opens
 * the shop home activity with an optional header config.
 */
package com.zx.taokesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.core.activity.TKShopHomeActivity;
import com.zx.taokesdk.core.fragment.TKH5Fragment;
import com.zx.taokesdk.core.fragment.TKSearchBarH5Fragment;
import com.zx.taokesdk.core.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 淘客SDK 功能调用工具类
 * 包含如下功能：
 * 1. 淘客商城首页
 * 2. 淘客H5分页(含搜索框 / 普通)
 * 3. 获取UserID，通过淘客SDK初始化存入
 * 4. 获取上下文
 * 5. 获取屏幕尺寸:宽-高
 */
public class TaoKeUtil {
    public static final int TK_FRAGMENT_FIRST = 1;//包含搜索框的分页
    public static final int TK_FRAGMENT_SECOND = 2;//普通分页

    private volatile static TaoKeUtil mInstance;
    private static Application mApplication;
    private static Context mContext;

    private static String USER_ID;
    private static int mWidth;
    private static int mHeight;

    protected TaoKeUtil(Application mApplication, String userId) {
        this.mApplication = mApplication;
        this.mContext = this.mApplication.getApplicationContext();//防止内存泄漏
        Util.init(mContext);

        // The first two entries of the Util.getPixels result are truncated to int and kept as the
        // values getWidth and getHeight return.
        float[] pixels = Util.getPixels(mContext);
        this.mWidth = (int) pixels[0];
        this.mHeight = (int) pixels[1];

        // A null ID, or one that trims to empty, becomes a fixed default; any other ID is stored
        // untrimmed, so surrounding spaces are kept.
        if (userId == null || Util.isEmpty(userId.trim())) USER_ID = "123456789";
        else USER_ID = userId;
    }

    public static Context getContext() {
        return mContext;
    }

    public static int getHeight() {
        return mHeight;
    }

    protected static TaoKeUtil getInstance() {
        // Delegates to initUtil, so it returns the existing instance when one has already been
        // built.
        return initUtil(null, null);
    }

    public static Fragment getTKFragment(@TKFragment int type) {
        return getTKFragment(type, null);
    }

    public static Fragment getTKFragment(@TKFragment int type, HeadConfig headConfig) {
        Fragment fragment = null;
        switch (type) {
            case TK_FRAGMENT_FIRST: fragment = new TKSearchBarH5Fragment("https://h5.service-one.example/tkSdk/", headConfig); break;
            // The color parameter is the header background color when a config is given and its
            // color is nonzero, otherwise the tk_theme color resource; that fallback calls
            // getContext(), so initUtil must have run.
            case TK_FRAGMENT_SECOND: fragment = new TKH5Fragment("https://h5.service-two.example/mmn/#/pages/product?color=" + Util.toHexEncoding(headConfig != null && headConfig.getBgColor() != 0 ? headConfig.getBgColor() : getContext().getResources().getColor(R.color.tk_theme)), headConfig);break;
            // The IntDef check exists only at compile time, so any other int that reaches here
            // yields null.
            default:fragment = null;break;
        }
        return fragment;
    }

    /*
        得到用户ID
     */
    public static String getUserId() {
        return USER_ID;
    }

    public static int getWidth() {
        return mWidth;
    }

    /**
     * Double-checked locking on the volatile mInstance: only the first call's application and ID
     * are used, and later calls return that instance.
     */
    protected static TaoKeUtil initUtil(Application mApplication, String userId) {
        if (mInstance == null) {
            synchronized (TaoKeUtil.class) {
                if (mInstance == null) {
                    mInstance = new TaoKeUtil(mApplication, userId);
                }
            }
        }
        return mInstance;
    }


    public static void startTKShopHome(Activity activity) {
        startTKShopHome(activity, null);
    }

    public static void startTKShopHome(Activity activity, HeadConfig headConfig) {
        Intent intent = new Intent(activity, TKShopHomeActivity.class);
        // The config travels as a Serializable extra under the key headConfig.
        intent.putExtra("headConfig", headConfig);
        activity.startActivity(intent);
    }

    @IntDef({TK_FRAGMENT_FIRST, TK_FRAGMENT_SECOND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TKFragment {}
}
