package com.pq.zc.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens another app: a link (e.g. its taobao:// or pinduoduo:// scheme) inside that app, or the
 * app's start screen when no link is given.
 */
public class AppLauncher {

    /** A link the app cannot take goes to whatever else views it (the browser for web links). */
    public static void launchApp(Context context, String packageName, String link) {
        Intent intent;
        if (TextUtils.isEmpty(link)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                AppUtils.showToast("未安装该应用");
                return;
            }
        } else {
            // setPackage keeps the link inside that app. If that app has no matching screen, the
            // catch below retries without it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName);
        }
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.openUrl(context, link);
        }
    }
}
