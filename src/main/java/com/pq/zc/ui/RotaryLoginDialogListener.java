/*
 * Handles the login prompt on the lucky-rotary screen. Confirming starts LoginActivity for a
 * result with request code 3006 and dismisses the dialog. Closing only dismisses it, and onShow
 * does nothing.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.view.View;

import com.pq.zc.core.agreement.AgreementPopup;
import com.pq.zc.core.view.dialog.DialogCallback;

class RotaryLoginDialogListener implements DialogCallback {
    final LuckyRotaryActivity activity;

    final AgreementPopup dialog;

    RotaryLoginDialogListener(LuckyRotaryActivity activity, AgreementPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), LoginActivity.class), 3006);
        dialog.dismiss();
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }
}
