package com.pq.zc.core.view.dialog;

import android.view.View;

/**
 * Events of a BaseDialog: a click on one of its wired views (the view's tag tells which), the
 * dialog shown, and the dialog closed (by any way, including dismiss from code).
 */
public interface DialogCallback {

    void onClick(View view);

    void onShow();

    /**
     * Called for any way of closing, so close-time work need not be repeated in onClick.
     */
    void onClose();
}
