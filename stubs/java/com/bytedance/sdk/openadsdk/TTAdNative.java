// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// no network: every load posts its loaded callback on the main looper with placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The timeout is used as the splash countdown. */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        // Neither onError nor onTimeout is ever called here, unlike Pangle, which reports a failed
        // or overlong splash load through them.
        final TTSplashAd ad = new TTSplashAd(context, timeout > 0 ? timeout : 3000);
        handler.post(new Runnable() {
            public void run() {
                listener.onSplashAdLoad(ad);
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        handler.post(new Runnable() {
            public void run() {
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** Loaded, then cached at once, since nothing has to be fetched. */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        handler.post(new Runnable() {
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
