package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.GoodsMessageBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

/**
 * Pages GoodsMessageBean items from the "list" field of the xp goods answer into
 * GoodsPushMsgActivity: page 1 replaces the list, later pages append, and page advances only on a
 * non-empty page.
 */
class GoodsMessageLoadCallback extends JsonCallback {
  final GoodsPushMsgActivity activity;

  GoodsMessageLoadCallback(GoodsPushMsgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // A null refresh layout means the view was unbound, so the result is dropped.
    if (activity.mRefreshLayout == null) return;
    // The "list" field holds the items as a JSON array string. If it is missing, this yields null
    // and the empty branches run.
    List<GoodsMessageBean> list = JSON.parseArray(JSON.parseObject(response).getString("list"), GoodsMessageBean.class);
    if (list != null && list.size() > 0) {
      if (activity.page == 1) {
        activity.messages = list;
        activity.adapter.setNewData(activity.messages);
      } else {
        activity.messages.addAll(list);
        activity.adapter.notifyDataSetChanged();
      }
      // The page advances only after a non-empty answer, so a retry after an empty or failed load
      // asks for the same page again.
      activity.page += 1;
      activity.mRefreshLayout.finishRefresh();
      activity.mRefreshLayout.finishLoadMore();
    } else if (activity.messages.size() > 0) {
      activity.mRefreshLayout.finishRefresh();
      activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      activity.showEmptyView(0, 11, "");
    }
  }

  @Override
  public void onError(int code, Exception e) {
    if (activity.mRefreshLayout == null) return;
    activity.mRefreshLayout.finishRefresh();
    activity.mRefreshLayout.finishLoadMore();
    // Items already shown stay; only an empty list shows the empty view.
    if (activity.messages.size() <= 0) {
      activity.showEmptyView(0, 11, "");
    }
  }

  @Override
  public void onNetError() {
    // A network failure uses empty-view type 1 instead of 0, and only when nothing is shown yet.
    if (activity.mRefreshLayout != null && activity.messages.size() <= 0) {
      activity.showEmptyView(1, 11, "");
    }
  }
}
