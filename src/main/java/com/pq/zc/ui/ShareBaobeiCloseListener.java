/*
 * Finishes ShareBaobeiActivity whichever dialog button was pressed, because the which argument is
 * ignored.
 */
package com.pq.zc.ui;

import android.content.DialogInterface;

class ShareBaobeiCloseListener implements DialogInterface.OnClickListener {
  final ShareBaobeiActivity activity;

  ShareBaobeiCloseListener(ShareBaobeiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
