/*
 * Loads pages of goods for SubFragment. Each item's fcode is derived from its tkmoney, then the
 * page is shuffled and either replaces the adapter's data on page 1 or is appended. An empty or
 * failing page 1 clears the list, turns off load-more and shows the empty view; on later pages it
 * ends load-more with no more data.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.HdkListCallback;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.util.AppUtils;

import java.util.Collections;
import java.util.List;

class SubFragmentLoadCallback extends HdkListCallback {
  final SubFragment fragment;

  SubFragmentLoadCallback(SubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onListLoaded(List<HdkBean> list) {
    super.onListLoaded(list);
    // A null refresh view means the fragment's views are gone, so nothing is updated.
    if (fragment.mSmartRefresh == null) {
      return;
    }
    try {
      if (list != null && list.size() > 0) {
        for (HdkBean bean : list) {
          // Example: a tkmoney of "10.0" gives 63 as a long, which formatFanli turns into fcode. A
          // value that is not numeric throws and ends up in onError.
          float tkMoney = Float.parseFloat(bean.getTkmoney());
          bean.setFcode(Float.parseFloat(AppUtils.formatFanli((long)(tkMoney * 6.3))));
        }
        // Shuffles after fcode is set, so the order changes but not the values.
        Collections.shuffle(list);
        if (fragment.page == 1) {
          fragment.beans = list;
          fragment.listAdapter.setNewData(fragment.beans);
        } else {
          fragment.beans.addAll(list);
          fragment.listAdapter.notifyDataSetChanged();
        }
        fragment.mSmartRefresh.finishRefresh();
        fragment.mSmartRefresh.finishLoadMore();
        // The page counter advances only after a non-empty page succeeds.
        fragment.page++;
      } else onError(-1, null);
    } catch (Exception e) {
      e.printStackTrace();
      onError(-1, e);
    }
  }

  @Override
  public void onError(int code, Exception e) {
    super.onError(code, e);
    if (fragment.mSmartRefresh == null) {
      return;
    }
    // Page 1 failing means nothing is shown yet, so the list is emptied and the empty view takes
    // over.
    if (fragment.page == 1) {
      fragment.listAdapter.setNewData(null);
      if (fragment.mSmartRefresh != null) {
        fragment.mSmartRefresh.setEnableLoadMore(false);
        fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
      }
      fragment.showEmptyView(0, 11, "没有找到您要的宝贝");
    } else {
      // A failed later page keeps the items already shown and only stops further load-more.
      fragment.mSmartRefresh.finishLoadMore();
      fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
    }
  }
}
