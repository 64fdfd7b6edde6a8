/*
 * Stores the prize records from the result callback on the record screen and refreshes the prize
 * adapter.
 */
package com.pq.zc.ui;

import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.callback.ResultCallback;

import java.util.List;

class LuckyRotaryRecordCallback extends ResultCallback<CopPrize> {
  final LuckyRotaryRecordActivity activity;

  LuckyRotaryRecordCallback(LuckyRotaryRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onData(List<CopPrize> dataList) {
    super.onData(dataList);
    // A null or empty list is ignored, so records shown earlier stay in place.
    if (dataList != null && dataList.size() > 0) {
      activity.prizes = dataList;
      activity.prizeAdapter.setNewData(activity.prizes);
    }
  }
}
