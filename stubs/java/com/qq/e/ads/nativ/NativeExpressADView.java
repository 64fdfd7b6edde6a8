// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): render fills
// the view with the placeholder and reports render success, then exposure once it is in a layout;
// tapping its "×" reports onADClosed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdPlaceholder;

/**
 * Only the asked height is used, as a minimum height converted from dp, and the width is ignored.
 * render adds the placeholder once, and after destroy neither render nor an already posted task
 * reports anything. Bound data is fixed at NATIVE_2IMAGE_2TEXT.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData(AdPatternType.NATIVE_2IMAGE_2TEXT);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        if (size.height > 0) {
            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.height,
                    context.getResources().getDisplayMetrics()));
        }
    }

    public void render() {
        if (destroyed) {
            return;
        }
        if (getChildCount() == 0) {
            AdPlaceholder.fill(this, new OnClickListener() {
                public void onClick(View v) {
                    listener.onADClosed(NativeExpressADView.this);
                }
            });
        }
        handler.post(new Runnable() {
            public void run() {
                if (destroyed) {
                    return;
                }
                listener.onRenderSuccess(NativeExpressADView.this);
                if (getParent() != null) {
                    listener.onADExposure(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
