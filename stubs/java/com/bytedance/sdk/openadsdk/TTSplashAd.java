// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// the splash view is a placeholder; once it is in a layout, show is reported and after the
// countdown onAdTimeOver, or onAdSkip when its "×" is tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTSplashAd {
    private final Context context;
    private final long countdownMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View splashView;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean ended;

    private final Runnable timeOver = new Runnable() {
        public void run() {
            end(false);
        }
    };

    TTSplashAd(Context context, long countdownMs) {
        this.context = context;
        this.countdownMs = countdownMs;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = AdPlaceholder.create(context, new View.OnClickListener() {
                public void onClick(View v) {
                    end(true);
                }
            });
            // Posted, so the caller has added the view and set its listener by then.
            handler.post(new Runnable() {
                public void run() {
                    if (splashView.getParent() == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onAdShow(splashView, getInteractionType());
                    }
                    handler.postDelayed(timeOver, countdownMs);
                }
            });
        }
        return splashView;
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeOver);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public interface AdInteractionListener {
        /**
         * onAdClicked is never called here, unlike Pangle, which reports taps on the splash
         * through it.
         */
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
