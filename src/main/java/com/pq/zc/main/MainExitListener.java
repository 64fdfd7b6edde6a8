/*
 * Every click dismisses the exit dialog. Only a view tagged with Integer 1 ends the app, by
 * finishing this activity and the ones below it in the task that share its affinity.
 */
package com.pq.zc.main;

import android.view.View;

import com.pq.zc.core.agreement.ExitTbDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

/**
 * The exit dialog's buttons: confirm (tag 1) closes the app, close (tag 0) stays.
 */
class MainExitListener implements DialogCallback {
    final MainActivity activity;
    final ExitTbDialog dialog;

    MainExitListener(MainActivity activity, ExitTbDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Comparing from the constant's side keeps a view with no tag from throwing; such a click,
        // like tag 0, only dismisses the dialog.
        if (Integer.valueOf(1).equals(view.getTag())) {
            activity.finishAffinity();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
