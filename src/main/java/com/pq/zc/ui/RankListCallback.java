/*
 * Loads the rank list by converting a JSON array of rank entries for the adapter. Empty or failing
 * responses show an empty view, unless entries are already on screen.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.RankBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.WareConverter;

import java.util.List;

class RankListCallback extends JsonCallback {
  final DtkRankListActivity activity;

  RankListCallback(DtkRankListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // A null searchSwipLayout means the views are gone, so the response is dropped.
    if (activity.searchSwipLayout == null) return;
    try {
      List<RankBean> list = JSON.parseArray(response, RankBean.class);
      if (list != null && list.size() > 0) {
        activity.searchBeans = WareConverter.convertRank(list);
        activity.rankAdapter.setNewData(activity.searchBeans);
        return;
      }
      // An empty page with nothing loaded earlier shows the empty view; if earlier data exists,
      // nothing changes.
      if (activity.searchBeans == null || activity.searchBeans.size() <= 0) {
        activity.showEmptyView(0, 11, "");
      }
    } catch (Exception e) {
      e.printStackTrace();
      onError(-1, e);
    }
  }

  @Override
  public void onError(int id, Exception e) {
    if (activity.searchSwipLayout == null) return;
    // When data is already shown, an error ends paging by marking load-more as having no more
    // data.
    if (activity.searchBeans != null && activity.searchBeans.size() > 0) {
      if (activity.loadMoreLayout != null) {
        activity.loadMoreLayout.setNoMoreData(true);
        activity.loadMoreLayout.finishLoadMoreWithNoMoreData();
      }
    } else {
      activity.showEmptyView(0, 11, "");
    }
  }

  @Override
  public void onNetError() {
    // A failed request shows the network-error view while nothing is loaded.
    if (activity.searchSwipLayout != null && (activity.searchBeans == null || activity.searchBeans.size() <= 0)) {
      activity.showEmptyView(1, 11, "");
    }
  }
}
