// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): asked before
// an ad download; the stand-in never downloads, so the ads only keep it.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
