// Stand-in for Umeng analytics (com.umeng.umsdk:common's AAR classes fail verification on the JVM): tracks the
// resumed page and its visible time locally and logs them through UMConfigure's log switch. Sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Long> resumedAt = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
        // The mode is only logged, and both modes act alike here, unlike Umeng, where MANUAL needs
        // onPageStart.
        pageMode = mode;
        UMConfigure.log("page collection mode " + mode);
    }

    public static synchronized void onResume(Context context) {
        String page = context.getClass().getName();
        resumedAt.put(page, SystemClock.elapsedRealtime());
        UMConfigure.log("onResume " + page + " (" + pageMode + ")");
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = resumedAt.remove(page);
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        UMConfigure.log("onPause " + page + " visible " + duration + " ms");
    }
}
