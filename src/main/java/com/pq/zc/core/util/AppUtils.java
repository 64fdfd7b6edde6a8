package com.pq.zc.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pq.zc.core.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * App-wide helpers: device and app info, the switches kept in PreferenceUtils' file, formatting,
 * toasts and logs, screen sizes, link opening and Rx timers.
 */
public class AppUtils {
    private static final String TAG = "coupon";
    private static final Random RANDOM = new Random();

    private static Context ctx() {
        return BaseApplication.getContext();
    }

    /** Client id: a random id made on first use and kept under "cid". */
    public static String getCid() {
        String cid = PreferenceUtils.getString(ctx(), "cid", "");
        if (TextUtils.isEmpty(cid)) {
            // 32 lowercase hex characters: the UUID without its dashes.
            cid = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.put(ctx(), "cid", cid);
        }
        return cid;
    }

    /** The device id an app may read without permissions (ANDROID_ID), else the client id. */
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty, and then the stored client id stands in.
        return TextUtils.isEmpty(id) ? getCid() : id;
    }

    /** The SIM operator (MCC+MNC, the head of the IMSI), readable without permissions; "" without a SIM. */
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    /** Manifest meta-data "UMENG_CHANNEL", else "CHANNEL", else "official". */
    public static String getChannel() {
        String channel = getMeta("UMENG_CHANNEL", null);
        // UMENG_CHANNEL wins when both are present.
        return channel != null ? channel : getMeta("CHANNEL", "official");
    }

    /** Resource id the template and resource requests send: manifest meta-data "RID", else "0". */
    public static String getRid() {
        return getMeta("RID", "0");
    }

    /** Manifest meta-data "TI", shown in the hidden info toast; "" when absent. */
    public static String getTi() {
        return getMeta("TI", "");
    }

    private static String getMeta(String key, String def) {
        try {
            ApplicationInfo info = ctx().getPackageManager().getApplicationInfo(ctx().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Numeric meta-data is read back as a number, so String.valueOf turns it into text
                // such as "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            logE("meta-data " + key + ": " + e.getMessage());
        }
        return def;
    }

    private static PackageInfo getPackageInfo(int flags) throws PackageManager.NameNotFoundException {
        return ctx().getPackageManager().getPackageInfo(ctx().getPackageName(), flags);
    }

    public static int getVersionCode() {
        try {
            return getPackageInfo(0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            return getPackageInfo(0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return ctx().getPackageName();
    }

    /** 1 for a debuggable build, else 0. */
    public static int getAsStatus(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
    }

    /** SHA1 of the signing certificate as "AB:CD:..."; "" when the package has no signature. */
    public static String getSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first signature counts.
            String hex = hex(MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray()));
            // Puts a colon after every character pair but the last, so "abcd" becomes "AB:CD".
            return hex.toUpperCase(Locale.US).replaceAll("(..)(?!$)", "$1:");
        } catch (Exception e) {
            return "";
        }
    }

    /** The current time in the given pattern, e.g. today as "yyyy-MM-dd". */
    public static String getDate(String pattern) {
        // A new formatter per call keeps this usable from any thread, since SimpleDateFormat is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** MD5 of the UTF-8 text as lowercase hex. */
    public static String md5(String text) {
        return digest("MD5", text);
    }

    /** SHA-256 of the UTF-8 text as lowercase hex. */
    public static String hash(String text) {
        return digest("SHA-256", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask keeps a negative byte to two digits: -1 gives "ff", not "ffffffff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static boolean matches(String regex, String text) {
        // The whole text must match, not just a part of it. null is false.
        return text != null && Pattern.matches(regex, text);
    }

    public static void showToast(String msg) {
        // Uses the application context, so no screen is needed. It must run on a thread with a
        // Looper, normally the main thread.
        Toast.makeText(ctx(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 2.625 gives 3, not 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Layout unit of the dialogs and web pages: 40dp in pixels. */
    public static int getDpUnit(Context context) {
        return dp2px(context, 40);
    }

    /** Screen width and height in pixels. */
    public static float[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }

    /** The screens' unitSize, taken from the screen width: a ninth of it, 120px on a 1080px screen. */
    public static int getUnitSize(Context context) {
        // Integer division drops the remainder: 1000px gives 111.
        return context.getResources().getDisplayMetrics().widthPixels / 9;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // 0 when the platform has no such dimen.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 0..255 to the 0..1 alpha of an AlphaAnimation. */
    public static float toAlpha(int value) {
        // 255 gives 1.0, 128 about 0.5.
        return value / 255f;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens url with whatever app views it (the browser for web links). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("无法打开链接");
        }
    }

    /** Taobao and Tmall links go through openTaobao, any other link to openUrl. */
    public static void openLink(Context context, String url) {
        if (isEmpty(url)) {
            return;
        }
        // A plain substring test: a link containing these names anywhere counts.
        if (url.contains("taobao.com") || url.contains("tmall.com")) {
            openTaobao(context, url);
        } else {
            openUrl(context, url);
        }
    }

    /**
     * Opens a Taobao link, or an item id, in the Taobao app through its taobao:// scheme when the
     * app is installed, else in the browser.
     */
    public static void openTaobao(Context context, String link) {
        if (isEmpty(link)) {
            return;
        }
        String url = TextUtils.isDigitsOnly(link) ? "https://item.taobao.com/item.htm?id=" + link : link;
        if (isAppInstalled(context, "com.taobao.taobao")) {
            url = url.replaceFirst("^(https?:)?//", "taobao://");
        }
        openUrl(context, url);
    }

    public static void openAppMarket(Context context, String appName, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("请在应用市场搜索下载" + appName);
        }
    }

    /** Starts a web page activity (H5Activity) with its "title", "link" and "refresh" extras. */
    public static void startWebPage(Context context, Class<?> page, String title, String link, boolean refresh) {
        // No NEW_TASK flag is added, so context has to be an Activity.
        Intent intent = new Intent(context, page);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("refresh", refresh);
        context.startActivity(intent);
    }

    /** Emits n, n-1, ..., 0 one second apart to observer on the main thread, once subscribed. */
    public static Observable<Long> countdown(final int n, Observer<Long> observer) {
        // take(n + 1) with the map counts down to and including 0: n = 3 emits 3, 2, 1, 0 and then
        // completes.
        return attach(Observable.interval(0, 1, TimeUnit.SECONDS).take(n + 1).map(i -> n - i), observer);
    }

    /** Emits 0 to observer after the given seconds, then completes. */
    public static Observable<Long> timer(int seconds, Observer<Long> observer) {
        return attach(Observable.timer(seconds, TimeUnit.SECONDS), observer);
    }

    private static Observable<Long> attach(Observable<Long> source, Observer<Long> observer) {
        // Nothing runs until the returned Observable is subscribed. Next, error and complete then
        // reach observer on the main thread, and disposing the subscription stops the timer.
        return source.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(observer::onSubscribe)
                .doOnNext(observer::onNext)
                .doOnError(observer::onError)
                .doOnComplete(observer::onComplete);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        // Unlike isEmpty, whitespace-only text counts as blank.
        return text == null || text.trim().isEmpty();
    }

    /** Only http and https links may be opened as pages. */
    public static boolean isInvalidUrl(String url) {
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Random int from min to max, both included. */
    public static int randomInt(int min, int max) {
        // Needs min <= max, and the span must fit in an int, otherwise nextInt throws
        // IllegalArgumentException. randomInt(1, 6) gives 1 to 6.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static String generateSid() {
        // A fresh value on every call, unlike getCid: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Fen to yuan with two decimals: 1234 gives "12.34". */
    public static String formatFanli(long fen) {
        // Exact decimal scaling: 5 gives "0.05", -250 gives "-2.50".
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** Bytes of an asset file; empty when it is missing. */
    public static byte[] readLocalFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Any read error also gives an empty array, so an empty result does not tell which
            // case occurred.
            return new byte[0];
        }
    }

    /** Page telling how to find a Taobao / Pinduoduo order number. */
    public static String getOrderHelpUrl() {
        return "https://h5.coupon-backend.example/help/order.html";
    }

    /** Same for every NoOpMigration, which all count as equal. */
    public static int moduleHash() {
        // String.hashCode is fixed by the Java spec, so this is the same on every run and device.
        return "com.pq.zc.core".hashCode();
    }

    /** Launch status of the splash reply: 0 normal, 1 restricted (key "splash_status"). */
    public static void saveSplashStatus(Context context, int status) {
        PreferenceUtils.put(context, "splash_status", status);
    }

    /** 1 (default) shows the ad slots: banners, feed and dialog ads (key "ad_switch"). */
    public static int getAdSwitch(Context context) {
        // The stored long is narrowed to int.
        return (int) PreferenceUtils.getLong(context, "ad_switch", 1);
    }

    /** 1 plays a video ad before a web page's callback runs; 0 (default) runs it at once (key "video_ad"). */
    public static int getVideoAdState(Context context) {
        return (int) PreferenceUtils.getLong(context, "video_ad", 0);
    }

    /** 0 (default) opens goods on the detail screen, 1 in GoTaobaoDialog (key "open_mode"). */
    public static int getOpenMode(Context context) {
        return (int) PreferenceUtils.getLong(context, "open_mode", 0);
    }

    /** Whether rebate (fanli) amounts are shown; off by default (key "fanli_open", 1 = on). */
    public static boolean isFanliOpen() {
        // Any stored value other than 1 means off.
        return PreferenceUtils.getLong(ctx(), "fanli_open", 0) == 1;
    }

    /** The logged-in user's token (key "utoken"), "" when nobody is logged in. */
    public static String getUtoken() {
        return PreferenceUtils.getString(ctx(), "utoken", "");
    }
}
