package com.pq.zc.ui;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

/**
 * Result of an order number submission: on success the field is cleared for the next one; a
 * refusal shows the server's reason.
 */
class OrderCommitCallback extends JsonCallback {
    final OrderCommitActivity activity;

    OrderCommitCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        AppUtils.showToast("订单提交成功");
        // Only a success clears the field. After a refusal the number stays for a retry.
        activity.oidEdtxt.setText("");
    }

    @Override
    public void onError(int code, Exception e) {
        // Falls back to a fixed text when there is no exception or no message.
        AppUtils.showToast(e == null || e.getMessage() == null ? "订单提交失败" : e.getMessage());
    }
}
