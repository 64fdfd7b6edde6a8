package com.pq.zc.core.agreement;

import android.content.Context;

/**
 * Loading spinner of the register screen: the same dialog with its own text, and the back key
 * closes it.
 */
public class LoadingDialog2 extends LoadingDialog {

    public LoadingDialog2(Context context) {
        super(context);
    }

    @Override
    protected String getMessage() {
        return "请稍候...";
    }

    @Override
    protected boolean isKeyCancelable() {
        return true;
    }
}
