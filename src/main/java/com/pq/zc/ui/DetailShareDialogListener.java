/*
 * Reacts to taps in the share dialog. It starts ShareBaobeiActivity with a channel number and the
 * ware serialized to JSON under "bean", then closes the dialog.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.view.dialog.DialogCallback;

/**
 * Share dialog: tags 2, 3 and 4 (WeChat, moments, QQ) open the share screen with channels 0, 1 and
 * 2; other tags do nothing.
 */
class DetailShareDialogListener implements DialogCallback {
  final DetailActivity activity;

  final WareBean bean;

  final BottomDialog dialog;

  DetailShareDialogListener(DetailActivity activity, WareBean bean, BottomDialog dialog) {
    this.activity = activity;
    this.bean = bean;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The tag must be an Integer; a missing or non-Integer tag throws during the cast, before the
    // switch runs.
    int sid = (int) view.getTag();
    Intent intent = null;
    int channel = 0;
    switch (sid) {
      case 2:
        channel = 0;
        intent = new Intent(this.activity.getApplicationContext(), ShareBaobeiActivity.class);
        break;
      case 3:
        channel = 1;
        intent = new Intent(this.activity.getApplicationContext(), ShareBaobeiActivity.class);
        break;
      case 4:
        channel = 2;
        intent = new Intent(this.activity.getApplicationContext(), ShareBaobeiActivity.class);
        break;
    }
    // An unmatched tag leaves intent null, so nothing starts and the dialog stays open.
    if (intent == null) return;
    intent.putExtra("channel", channel);
    // The ware travels as a fastjson string, not as a parcelable object.
    intent.putExtra("bean", JSON.toJSONString(this.bean));
    this.activity.startActivity(intent);
    this.dialog.dismiss();
  }

  @Override
  public void onClose() {

  }

  @Override
  public void onShow() {

  }
}
