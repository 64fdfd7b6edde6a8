// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): the answer to
// a download confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
