/*
 * Handles the exchange-record response by reading the "list" field of a JSON object, storing the
 * records on the screen and sizing the list container. Success and failure share one height rule,
 * so a failed request after a good one keeps the full-height list. An empty result shrinks the
 * container and shows the empty placeholder instead.
 */
package com.pq.zc.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.bean.user.ExchargeBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class ExchangeListCallback extends JsonCallback {
  final ExchangeActivity activity;

  ExchangeListCallback(ExchangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // An empty body goes straight to the error path and is never parsed.
    if (TextUtils.isEmpty(response)) {
      onError(-1, null);
      return;
    }
    JSONObject data = JSON.parseObject(response);
    if (data != null && data.containsKey("list")) {
      List<ExchargeBean> list = JSON.parseArray(data.getString("list"), ExchargeBean.class);
      if (list != null && list.size() > 0) {
        // 1. 调整内容区域的高度
        if (activity.listContainer != null) {
          ViewGroup.LayoutParams layoutParams = activity.listContainer.getLayoutParams();
          // The container fills what is left of the screen after the status bar, header and
          // footer, e.g. 1920 - 60 - 400 - 160 = 1300.
          layoutParams.height =
              activity.screenHeight
                  - activity.statusBarHeight
                  - activity.headerHeight
                  - activity.footerHeight;
          activity.listContainer.setLayoutParams(layoutParams);

          // 2. 列表适配
          activity.exchangeList = list;
          activity.exchangeAdapter.setNewData(activity.exchangeList);
          activity.emptyContainer.setVisibility(View.INVISIBLE);
        }
        // This returns even when listContainer is null, and in that case the records are not
        // stored.
        return;
      }
    }
    onError(-1, null);
  }

  @Override
  public void onError(int id, Exception e) {
    if (activity.listContainer != null) {
      ViewGroup.LayoutParams layoutParams = activity.listContainer.getLayoutParams();
      if (activity.exchangeList != null && activity.exchangeList.size() > 0) {
        layoutParams.height =
            activity.screenHeight
                - activity.statusBarHeight
                - activity.headerHeight
                - activity.footerHeight;
        activity.emptyContainer.setVisibility(View.INVISIBLE);
      } else {
        // With nothing to show, the container shrinks to three units, e.g. 300 for a unitSize of
        // 100, and the empty placeholder becomes visible.
        layoutParams.height = activity.unitSize * 3;
        activity.emptyContainer.setVisibility(View.VISIBLE);
      }
      activity.listContainer.setLayoutParams(layoutParams);
      activity.exchangeAdapter.setNewData(activity.exchangeList);
    }
  }
}
