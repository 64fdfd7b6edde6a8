package com.by.zhangying.adhelper.sdk;

import android.app.Activity;

import com.by.zhangying.adhelper.dialog.DownloadConfirmDialog;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Holds the listener the Tencent ads are given when an app download needs the user's consent: it
 * shows DownloadConfirmDialog with the app's facts from infoUrl and passes the answer back.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            // The dialog gets the callback and passes the user's answer back through it.
            new DownloadConfirmDialog(activity, infoUrl, callBack).show();
        }
    };
}
