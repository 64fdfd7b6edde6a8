/*
 * Show listener that clears the dialog window's animations once the dialog appears, swallowing any
 * error such as a missing window.
 */
package com.by.zhangying.adhelper.dialog;

import android.content.DialogInterface;

class WindowAnimationDisabler implements DialogInterface.OnShowListener {
    final DownloadConfirmDialog dialog;

    WindowAnimationDisabler(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void onShow(DialogInterface dialogInterface) {
        try {
            this.dialog.getWindow().setWindowAnimations(0);
        } catch (Throwable ignored) {
        }
    }
}
