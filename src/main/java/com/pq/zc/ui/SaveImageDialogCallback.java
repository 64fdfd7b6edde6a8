/*
 * A dialog callback that, when clicked, downloads imageUrl through H5Activity and then closes the
 * dialog; show and close events do nothing.
 */
package com.pq.zc.ui;

import android.view.View;

import com.pq.zc.core.agreement.SaveImageDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

class SaveImageDialogCallback implements DialogCallback {
  final H5Activity activity;
  final String imageUrl;
  final SaveImageDialog dialog;

  SaveImageDialogCallback(H5Activity activity, String imageUrl, SaveImageDialog dialog) {
    this.activity = activity;
    this.imageUrl = imageUrl;
    this.dialog = dialog;
  }

  @Override
  public void onShow() {}

  @Override
  public void onClose() {}

  @Override
  public void onClick(View view) {
    // The download starts before the dismiss, so it begins even though the dialog goes away.
    activity.downloadImage(imageUrl);
    dialog.dismiss();
  }
}
