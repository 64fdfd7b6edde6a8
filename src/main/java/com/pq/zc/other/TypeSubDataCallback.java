/*
 * Applies a paged material-list response to TypeSubFragment, parsing the body as TbMaterielBean
 * items. Page 1 replaces materials and resets the adapter, later pages append, and pageIndex
 * advances after each non-empty page. The fragment's mSmartRefresh, materials, adapter and
 * pageIndex fields are shared state read and written here. All three handlers do nothing once
 * mSmartRefresh is null.
 */
package com.pq.zc.other;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class TypeSubDataCallback extends JsonCallback {

  final TypeSubFragment fragment;

  TypeSubDataCallback(TypeSubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    try {
      if (fragment.mSmartRefresh != null) {
        List<TbMaterielBean> localMatters = JSON.parseArray(response, TbMaterielBean.class);
        if (localMatters != null && localMatters.size() > 0) {
          if (fragment.pageIndex == 1) {
            fragment.materials = localMatters;
            fragment.adapter.setNewData(fragment.materials);
          } else {
            fragment.materials.addAll(localMatters);
            fragment.adapter.notifyDataSetChanged();
          }
          if (fragment.mSmartRefresh != null){
            fragment.mSmartRefresh.finishRefresh();
            fragment.mSmartRefresh.finishLoadMore();
          }
          fragment.pageIndex += 1;
        } else if (fragment.materials != null && fragment.materials.size() > 0) {
          if (fragment.mSmartRefresh != null) {
            fragment.mSmartRefresh.finishRefresh();
            fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
          }
        } else {
          // The first response is empty and nothing is loaded, so the empty view gets type 0;
          // onNetError uses type 1.
          fragment.showEmptyView(0, 11, "");
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      // Parse or UI failures go to the three-argument onError with a null call and an id of -1.
      onError(null, ex, -1);
    }
  }

  @Override
  public void onError(int id, Exception e) {
    // Exceptions from the UI calls are swallowed so that error handling cannot throw back into the
    // network callback.
    try {
      if (fragment.mSmartRefresh != null) {
        if (fragment.materials != null && fragment.materials.size() > 0) {
          if (fragment.mSmartRefresh != null)
            fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
          if (fragment.mSmartRefresh != null) {
            fragment.mSmartRefresh.finishRefresh();
            fragment.mSmartRefresh.finishLoadMore();
          }
        } else {
          fragment.showEmptyView(0, 11, "");
        }
      }
    }catch (Exception ignore){}
  }

  @Override
  public void onNetError() {
    // A failed request shows the network-error view while nothing is loaded.
    if (fragment.mSmartRefresh != null && (fragment.materials == null || fragment.materials.size() <= 0)) {
      fragment.showEmptyView(1, 11, "");
    }
  }
}
