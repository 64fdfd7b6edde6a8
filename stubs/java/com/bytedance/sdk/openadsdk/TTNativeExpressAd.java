// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// render gives a placeholder view and reports render success, then show once the view is in a
// layout; tapping its "×" reports the dislike choice.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Each ad has one placeholder view, made on the first getExpressAdView. render posts render
 * success with the slot's express size, then show only if the view already has a parent when that
 * post runs. Interaction type is always browser, and clicks are never reported.
 */
public final class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void render() {
        final View view = getExpressAdView();
        handler.post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                if (view.getParent() != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }
        });
    }

    public View getExpressAdView() {
        if (adView == null) {
            adView = AdPlaceholder.create(context, new View.OnClickListener() {
                public void onClick(View v) {
                    if (dislikeCallback != null) {
                        dislikeCallback.onSelected(0, "不感兴趣", false);
                    }
                }
            });
        }
        return adView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
