/*
 * Dialog button listener that finishes the share screen, whichever button was pressed.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;

class ShareDialogCloseListener implements DialogInterface.OnClickListener {
  final ShareActivity activity;

  ShareDialogCloseListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
