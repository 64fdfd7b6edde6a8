package com.pq.zc.core.agreement;

import android.content.Context;

/**
 * Loading spinner of the login and register screens: the same dialog with its own text, and the
 * back key closes it.
 */
public class CancelableLoadingDialog extends LoadingDialog {

    public CancelableLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected String getMessage() {
        return "请稍候...";
    }

    /**
     * Unlike LoadingDialog, the back key closes this one, so a slow request can be left.
     */
    @Override
    protected boolean isKeyCancelable() {
        return true;
    }
}
