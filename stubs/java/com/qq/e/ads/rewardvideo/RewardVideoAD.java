// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): no video is
// fetched or played: a load reports loaded and cached; showing reports show, exposure,
// completion, the reward and close, in order, all posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadConfirmListener downloadConfirmListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onError(AdError.NOT_INITIALIZED);
                    return;
                }
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * The activity is ignored and no screen is opened, unlike the GDT SDK, which plays the video
     * full screen.
     */
    public void showAD(Activity activity) {
        handler.post(new Runnable() {
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
                listener.onADClose();
            }
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
