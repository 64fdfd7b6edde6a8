package com.pq.zc.ui;

import android.view.View;

import com.pq.zc.core.agreement.AuthDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

/**
 * Pinduoduo authorisation prompt: tag 1 opens the authorisation link (in the Pinduoduo app, else
 * in the web page), tag 2 only closes the prompt.
 */
class PromoDialogListener implements DialogCallback {
    final DetailActivity activity;

    final String authUrl;

    final AuthDialog dialog;

    PromoDialogListener(DetailActivity activity, String authUrl, AuthDialog dialog) {
        this.activity = activity;
        this.authUrl = authUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each button must carry an Integer tag, or this cast throws.
        if ((int) view.getTag() == 1) {
            // No bean is passed here, unlike after a link conversion in PddShareCallback.
            activity.goPinDuoDuo(activity.wareBean.getSid(), authUrl, null);
        }
        // The prompt closes for either tag.
        dialog.dismiss();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {

    }
}
