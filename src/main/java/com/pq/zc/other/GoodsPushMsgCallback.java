/*
 * Applies a paged goods-message response to GoodsPushMsgFragment by reading the "list" array from
 * the JSON body. Page 1 replaces goodsList and resets the adapter, later pages append, and the
 * page counter advances only after a non-empty page. The fragment's mRefreshLayout, goodsList,
 * adapter and page fields are shared state that this callback reads and writes directly. Each
 * handler does nothing once mRefreshLayout is null.
 */
package com.pq.zc.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.bean.GoodsMessageBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class GoodsPushMsgCallback extends JsonCallback {
  final GoodsPushMsgFragment fragment;

  GoodsPushMsgCallback(GoodsPushMsgFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    try {
      if (fragment.mRefreshLayout != null) {
        JSONObject json = JSON.parseObject(response);
        response = json.getString("list");
        List messages = JSON.parseArray(response, GoodsMessageBean.class);
        if (messages != null && messages.size() > 0) {
          if (fragment.page == 1) {
            fragment.goodsList = messages;
            fragment.adapter.setNewData(fragment.goodsList);
          } else {
            fragment.goodsList.addAll(messages);
            fragment.adapter.notifyDataSetChanged();
          }
          fragment.mRefreshLayout.finishRefresh();
          fragment.mRefreshLayout.finishLoadMore();
          // Only a non-empty page moves the counter forward, so an empty or failed page leaves
          // page unchanged.
          fragment.page += 1;
        } else if (fragment.goodsList != null && fragment.goodsList.size() > 0) {
          fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          // Nothing came back and nothing is loaded, so the empty view gets type 0; onNetError
          // uses type 1 for the network-error variant.
          fragment.showEmptyView(0, 11, "");
        }
      }
    } catch (Exception es) {
      es.printStackTrace();
      // Parse or UI failures are passed to the three-argument onError with no call and an id of
      // -1.
      onError(null, es, -1);
    }
  }

  @Override
  public void onError(int code, Exception e) {
    if (fragment.mRefreshLayout != null) {
      // When items are already shown, a failure ends load-more as if the list were complete rather
      // than hiding the content behind the empty view.
      if (fragment.goodsList != null && fragment.goodsList.size() > 0) {
        fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
      } else {
        fragment.showEmptyView(0, 11, "");
      }
    }
  }

  @Override
  public void onNetError() {
    // A failed request shows the network-error view while nothing is loaded.
    if (fragment.mRefreshLayout != null && (fragment.goodsList == null || fragment.goodsList.size() <= 0)) {
      fragment.showEmptyView(1, 11, "");
    }
  }
}
