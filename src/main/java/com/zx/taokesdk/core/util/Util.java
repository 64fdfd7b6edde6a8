package com.zx.taokesdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 淘客SDK 通用工具：金额、尺寸、日期、文字和打开淘宝
 */
public class Util {
    private static final String TAG = "TaoKeSDK";
    private static Context appContext;

    /** SDK 初始化时记下应用上下文，供 toast 使用 */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void toast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** 分转元 */
    public static float convertMoney(int fen) {
        return fen / 100f;
    }

    public static String convertMoneyStr(int fen) {
        // Always two decimals: 1999 fen gives 19.99 and 5 fen gives 0.05.
        return String.format(Locale.CHINA, "%.2f", convertMoney(fen));
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest; for example, 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 0-255 转 0-1 */
    public static float formatAlpha(int alpha) {
        // Out-of-range values are clamped first, so 300 gives 1 and -5 gives 0.
        return Math.max(0, Math.min(255, alpha)) / 255f;
    }

    public static String formatDT(String fromPattern, String toPattern, String time) {
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            // An unparsable time comes back unchanged, and a null time comes back as an empty
            // string.
            return time == null ? "" : time;
        }
    }

    /** 图标边长：屏幕宽的 1/10 */
    public static int getIconSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 10;
    }

    public static float[] getPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 装了淘宝用淘宝打开，否则用浏览器 */
    public static void openTb(Context context, String link) {
        if (isEmpty(link)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replaceFirst("^https?://", "taobao://")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse(link));
        }
        context.startActivity(intent);
    }

    /** 按字符数截断，中文算两个 */
    public static String subStringCN(String text, int max) {
        if (text == null) return "";
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            // Chars above 0xff count as 2. With max 5, the text 中文ab reaches 6 at b and returns
            // 中文a... (the ellipsis is not counted against max).
            len += text.charAt(i) > 0xff ? 2 : 1;
            if (len > max) return text.substring(0, i) + "...";
        }
        return text;
    }

    /** 颜色转 16 进制 RRGGBB */
    public static String toHexEncoding(int color) {
        // Masking drops the alpha byte, so 0x80FF0000 gives FF0000.
        return String.format("%06X", color & 0xFFFFFF);
    }
}
