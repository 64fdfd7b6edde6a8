/*
 * Fills the exchange screen's gift adapter from a JSON array of gifts, and sends an empty or
 * missing array to onError.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.user.GiftBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class ExchangeGiftCallback extends JsonCallback {
  final ExchangeActivity activity;

  ExchangeGiftCallback(ExchangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    if (activity.mRecyclerView == null) return;
    List<GiftBean> list = JSON.parseArray(response, GiftBean.class);
    if (list != null && list.size() > 0) {
      activity.giftList = list;
      activity.giftAdapter.setNewData(activity.giftList);
    } else {
      onError(-1, null);
    }
  }

  @Override
  public void onError(int id, Exception e) {
    if (activity.mRecyclerView == null) return;
    // The adapter is cleared only if no gifts were loaded before, so a failed refresh leaves an
    // earlier list on screen.
    if (activity.giftList == null || activity.giftList.size() <= 0) {
      activity.giftAdapter.setNewData(null);
    }
  }
}
