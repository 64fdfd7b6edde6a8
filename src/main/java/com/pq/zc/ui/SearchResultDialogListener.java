/*
 * Handles taps in the authorization dialog. Tag 1 opens shareUrl in the app checked by PddUtils
 * when that app is installed; tag 2 closes the dialog.
 */
package com.pq.zc.ui;

import android.view.View;

import com.pq.zc.core.agreement.AuthDialog;
import com.pq.zc.core.util.PddUtils;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.dialog.DialogCallback;

class SearchResultDialogListener implements DialogCallback {
  final SearchResultActivity activity;

  final String shareUrl;

  final AuthDialog callback;

  SearchResultDialogListener(SearchResultActivity activity, String shareUrl, AuthDialog callback) {
    this.activity = activity;
    this.shareUrl = shareUrl;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    // The tag must be a non-null Integer, or the unboxing throws.
    int sid = (Integer) view.getTag();
    switch (sid) {
      case 1:
        // When the app opens, the method returns without dismissing, so the dialog stays open.
        if (PddUtils.isInstalled(activity)) {
          PddUtils.open(activity, shareUrl);
          return;
        } else {
          AppUtils.showToast("请安装拼多多");
        }
        // not installed: falls through and dismisses the dialog
      case 2:
        callback.dismiss();
        break;
    }
  }

  @Override
  public void onClose() {

  }

  @Override
  public void onShow() {

  }
}
