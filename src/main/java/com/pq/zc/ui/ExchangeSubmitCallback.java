/*
 * Reports the result of an exchange submission with a toast, and on success opens the
 * customer-service dialog if the agreement box is ticked.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

class ExchangeSubmitCallback extends JsonCallback {
  final ExchangeActivity activity;

  ExchangeSubmitCallback(ExchangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    AppUtils.showToast("提交成功,请复制取款码发送至客服微信获取返利");
    if (activity.agreeCheckBox != null) {
      if (activity.agreeCheckBox.isChecked()) {
        activity.showKefuDialog();
      } else {
        // An unticked box gets ticked instead of opening the dialog, and with no checkbox bound
        // nothing more happens.
        activity.agreeCheckBox.setChecked(!activity.agreeCheckBox.isChecked());
      }
    }
  }

  @Override
  public void onError(int id, Exception e) {
    AppUtils.showToast("兑换失败,请联系客服微信");
  }
}
