/*
 * Confirms the settings dialog: a tap closes it and then calls syncUserInfo on SettingActivity,
 * while closing the dialog only dismisses it.
 */
package com.pq.zc.ui;

import android.view.View;

import com.pq.zc.core.agreement.ConfirmDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

class SettingDialogListener implements DialogCallback {
  final SettingActivity activity;

  final ConfirmDialog dialog;

  SettingDialogListener(SettingActivity activity, ConfirmDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed before the sync starts.
    dialog.dismiss();
    this.activity.syncUserInfo();
  }

  @Override
  public void onClose() {
    this.dialog.dismiss();
  }

  @Override
  public void onShow() {

  }
}
