/*
 * Abstract application base that fills process-wide statics and runs app start-up in a fixed
 * order. onCreate stores the application context, package name and screen size, which activities
 * and fragments read through the static getters in their initData. It then registers the activity
 * lifecycle callbacks and calls the abstract init hooks, analytics pre-init, Tangram and Fresco
 * setup. It finishes with onAppReady and a global RxJava error handler. A static block installs
 * default SmartRefreshLayout headers and footers when the class loads.
 */
package com.pq.zc.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import com.by.zhangying.adhelper.application.RequestApplication;

import com.bumptech.glide.request.RequestOptions;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.pq.zc.core.R;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.tmall.wireless.tangram.TangramBuilder;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

public abstract class BaseApplication extends RequestApplication {
    protected static Activity topActivity;
    /**
     * appContext, packageName and the screen sizes are set in onCreate; until then the getters
     * return null or zero.
     */
    protected static Context appContext;
    protected int sessionCount = 0;
    protected static String packageName;
    protected static int screenWidth;
    protected static int screenHeight;
    protected static RequestOptions loadingOptions;
    /**
     * Registered in onCreate, so it receives lifecycle events for every activity in the process.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);

    public static Activity getActivity() {
        return BaseApplication.topActivity;
    }

    public static Context getContext() {
        return BaseApplication.appContext;
    }

    public static int getScreenHeight() {
        return BaseApplication.screenHeight;
    }

    public static int getScreenWidth() {
        return BaseApplication.screenWidth;
    }

    /**
     * Abstract set-up hooks. onCreate calls them in this order: logger, network, settings,
     * database, then modules after Fresco.
     */
    protected abstract void initLogger();

    protected abstract void initDatabase();

    protected abstract void initNetwork();

    protected abstract void initSettings();

    protected abstract void initModules();

    /**
     * Called after every other init step except setting the RxJava error handler.
     */
    protected void onAppReady() {
    }

    public static void onAppStart() {
    }

    /**
     * Called from onCreate; it only pre-initialises the analytics SDK with the channel from
     * AppUtils, and initUmeng does the full init.
     */
    protected void preInitUmeng() {
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", AppUtils.getChannel());
    }

    public static void initCrashReporting() {
    }

    /**
     * onCreate does not call this. It reads appContext, so it must run after onCreate has set it.
     */
    public static void initUmeng() {
        UMConfigure.init(BaseApplication.appContext, 1, "");
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initGlide() {
        // Initialises Tangram with a GlideImageLoader for ImageView targets.
        TangramBuilder.init(this, new GlideImageLoader(this), ImageView.class);
    }

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every refresh
        // layout gets this header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, R.color.grey);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate);
            header.setEnableLastTime(false);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context)
                .setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate));
    }

    /**
     * Built lazily once and shared; the same loading image is set for both placeholder and error.
     * This is not synchronized, so concurrent first calls may each build one. autoClone makes a
     * caller's further options (override, transform...) go to a copy, not the shared instance.
     */
    public static RequestOptions getLoadingOptions() {
        if (BaseApplication.loadingOptions == null) {
            BaseApplication.loadingOptions = new RequestOptions().placeholder(R.mipmap.tb_loading).error(R.mipmap.tb_loading).autoClone();
        }
        return BaseApplication.loadingOptions;
    }

    /**
     * Realm must be initialised first; each returned instance is reference-counted and must be
     * closed by the caller.
     */
    public static Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super and before onCreate, so classes in secondary dex files can
        // load during start-up.
        MultiDex.install(this);
    }

    // Fresco: disk cache in the external cache dir, memory cache sized to a third of the heap.
    protected void initFresco() {
        DiskCacheConfig.Builder diskCacheBuilder = DiskCacheConfig.newBuilder(this);
        diskCacheBuilder.setBaseDirectoryPath(getExternalCacheDir());
        diskCacheBuilder.setBaseDirectoryName("images");
        // 314572800 bytes is 300 MiB.
        diskCacheBuilder.setMaxCacheSize(314572800L);
        DiskCacheConfig diskCacheConfig = diskCacheBuilder.build();
        Supplier<MemoryCacheParams> memoryCacheSupplier = () -> {
            // A third of the maximum heap; for example, a 536870912-byte heap gives 178956970.
            // Entry counts and entry size are unbounded, and the eviction queue has the same byte
            // limit, so only bytes trigger eviction.
            int maxCacheSize = (int) Runtime.getRuntime().maxMemory() / 3;
            return new MemoryCacheParams(maxCacheSize, Integer.MAX_VALUE, maxCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        };
        MemoryTrimmableRegistry trimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
        trimmableRegistry.registerMemoryTrimmable(FrescoMemoryTrimmer.INSTANCE);
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(this);
        configBuilder.setMainDiskCacheConfig(diskCacheConfig);
        configBuilder.setBitmapMemoryCacheParamsSupplier(memoryCacheSupplier);
        configBuilder.setMemoryTrimmableRegistry(trimmableRegistry);
        // Lets the ResizeOptions set by BaseActivity.loadImage shrink images of any format at
        // decode time.
        configBuilder.setDownsampleEnabled(true);
        Fresco.initialize(this, configBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because activity and fragment initData read these statics.
        BaseApplication.appContext = this.getApplicationContext();
        BaseApplication.packageName = this.getPackageName();
        float[] screenSize = AppUtils.getScreenSize(BaseApplication.appContext);
        BaseApplication.screenWidth = (int) screenSize[0];
        BaseApplication.screenHeight = (int) screenSize[1];
        this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.initLogger();
        this.initNetwork();
        this.initSettings();
        this.initDatabase();
        this.preInitUmeng();
        this.initGlide();
        this.initFresco();
        this.initModules();
        this.onAppReady();
        // Set last: undeliverable RxJava errors are logged instead of reaching the default
        // handler, which rethrows them. Errors raised during the init hooks above are not covered.
        RxJavaPlugins.setErrorHandler(throwable -> {
            AppUtils.logE("application:" + throwable.getMessage());
        });
    }
}
