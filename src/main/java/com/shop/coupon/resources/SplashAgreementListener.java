package com.shop.coupon.resources;

import android.view.View;

import com.pq.zc.core.agreement.AgreementDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

/**
 * The agreement's buttons on first launch: agree (tag 3) goes on and is remembered, disagree
 * (tag 2) closes the app.
 */
class SplashAgreementListener implements DialogCallback {
    final SplashActivity activity;
    final AgreementDialog dialog;

    SplashAgreementListener(SplashActivity activity, AgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed on either button.
        dialog.dismiss();
        // A null or non-Integer tag counts as disagree.
        if (Integer.valueOf(3).equals(view.getTag())) {
            activity.onAgreed();
        } else {
            // finishAffinity closes every activity in the task, not just the splash.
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
