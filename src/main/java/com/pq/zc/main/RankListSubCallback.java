package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.RankListBean;
import com.pq.zc.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of rank results for RankListSubFragment. Page 1 replaces the data, later pages
 * append, and page only advances after a non-empty load.
 */
class RankListSubCallback extends JsonCallback {
  final RankListSubFragment fragment;

  RankListSubCallback(RankListSubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete(String response) {
    AppUtils.log("***loadData:" + fragment.mode + " rankType:" + fragment.rankType + " pageId:" + fragment.page + " pageSize:20");
    AppUtils.log("onComplete:" + response);
    // The refresh layout is null once the view is gone, so a late response must not touch the UI.
    if (fragment.mRefreshLayout == null) {
      return;
    }
    try {
      List<RankListBean> list = com.alibaba.fastjson.JSON.parseArray(response, RankListBean.class);
      if (list != null && list.size() > 0) {
        if (fragment.page == 1) {
          // Rank types 5 and 6 have no header block, so the whole list goes into the adapter.
          if (fragment.rankType == 5 || fragment.rankType == 6) {
            fragment.beanList = list;
            fragment.adapter.setNewData(fragment.beanList);
          } else {
            fragment.topBeans.clear();
            fragment.beanList.clear();
            fragment.beanList = new ArrayList<>();
            // The first three items fill the header and the rest go to the list. With 20 items
            // that is 3 in the header and 17 in the list; fewer than 3 all go to the header.
            fragment.topBeans.addAll(list.subList(0, Math.min(3, list.size())));
            fragment.refreshHeader(fragment.topBeans);
            fragment.beanList.addAll(list.subList(Math.min(3, list.size()), list.size()));
            AppUtils.log("init data: head:" + fragment.topBeans.size() + " mdata:" + fragment.beanList.size());
            fragment.adapter.setNewData(fragment.beanList);
          }
        } else {
          fragment.beanList.addAll(list);
          fragment.adapter.notifyDataSetChanged();
        }
        // If the list is still empty after the header split (three items or fewer), this counts as
        // an error and page stays at 1.
        if (fragment.beanList == null || fragment.beanList.size() <= 0) {
          onError(null, null, -1);
          return;
        } else {
          fragment.page++;
        }
      } else {
        // An empty response only shows the empty view when nothing has loaded yet, so a page that
        // loaded earlier stays on screen.
        if (fragment.beanList == null || fragment.beanList.size() <= 0) {
          fragment.showEmptyView(0, 11, "");
        }
      }
      // Ends both the refresh and the load-more animation on every path that does not return
      // early.
      if (fragment.mRefreshLayout != null) {
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
      }
    } catch(Exception e) {
      e.printStackTrace();
      onError(-1, e);
    }
  }

  @Override
  public void onError(int code, Exception e) {
    if (fragment.mRefreshLayout == null) {
      return;
    }
    AppUtils.log("onError:"+code + " "+e.getMessage());
    // The empty view only replaces the screen when no data is loaded at all.
    if (fragment.beanList == null || fragment.beanList.size() <= 0) {
      fragment.showEmptyView(0, 11, "");
    }
    if (fragment.mRefreshLayout != null) {
      fragment.mRefreshLayout.finishRefresh();
      fragment.mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onNetError() {
    // A failed request shows the network-error view while nothing is loaded.
    if (fragment.mRefreshLayout != null && (fragment.beanList == null || fragment.beanList.size() <= 0)) {
      fragment.showEmptyView(1, 11, "");
    }
  }
}
