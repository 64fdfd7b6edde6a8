// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): no network:
// fetchAndShowIn posts loaded, puts the placeholder into the container, reports present and
// exposure, ticks each second of the countdown (the fetch delay, else 3 s) and then dismissed;
// tapping the placeholder's "×" dismisses at once.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.HashMap;
import java.util.Map;

/**
 * Expiry is always thirty minutes from load, and ext stays empty. tick reports the time left and
 * steps down by at most 1000 ms: a 2500 ms delay ticks 2500, 1500 and 500, then dismisses 500 ms
 * later. dismiss reports only once, for a tap or the timeout.
 */
public class SplashAD {
    private static final long EXPIRE_MS = 30 * 60 * 1000L;

    private final Context context;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> ext = new HashMap<>();
    private DownloadConfirmListener downloadConfirmListener;
    private long leftMs;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        public void run() {
            if (leftMs <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(leftMs);
            long step = Math.min(1000L, leftMs);
            leftMs -= step;
            handler.postDelayed(this, step);
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
        this.leftMs = fetchDelay > 0 ? fetchDelay : 3000;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onNoAD(AdError.NOT_INITIALIZED);
                    return;
                }
                listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MS);
                FrameLayout view = new FrameLayout(context);
                AdPlaceholder.fill(view, new View.OnClickListener() {
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
