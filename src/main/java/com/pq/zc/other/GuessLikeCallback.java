/*
 * Applies a paged guess-you-like response to GuessFragment, parsing the body directly as a
 * GuessLikeBean array. Page 1 replaces beanList, later pages append, and pageNum advances after
 * each non-empty page. On errors, items already loaded stay visible and further load-more is
 * stopped; if nothing is loaded, the empty view is shown instead.
 */
package com.pq.zc.other;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;

class GuessLikeCallback extends JsonCallback {

  final GuessFragment fragment;

  GuessLikeCallback(GuessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    try {
      if (fragment.mSmartRefresh != null) {
        List<GuessLikeBean> beans = JSON.parseArray(response, GuessLikeBean.class);
        if (beans != null && beans.size() > 0) {
          if (fragment.pageNum == 1) {
            fragment.beanList = beans;
            fragment.adapter.setNewData(fragment.beanList);
          } else {
            fragment.beanList.addAll(beans);
            fragment.adapter.notifyDataSetChanged();
          }
          fragment.mSmartRefresh.finishRefresh();
          fragment.mSmartRefresh.finishLoadMore();
          fragment.pageNum += 1;
        } else if (fragment.beanList != null && fragment.beanList.size() > 0) {
          fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
          fragment.showEmptyView(0, 11, "");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Parse failures come here with a null call, which selects empty-view type 0 below.
      onError(null, e, -1);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    if (fragment.mSmartRefresh != null) {
      if (fragment.beanList != null && fragment.beanList.size() > 0) {
        fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
        fragment.mSmartRefresh.finishRefresh();
        fragment.mSmartRefresh.finishLoadMore();
      } else {
        // A real failed call gives type 1, while a parse failure forwarded from onSuccess with a
        // null call gives type 0.
        fragment.showEmptyView(call != null ? 1 : 0, 11, "");
      }
    }
  }
}
