/*
 * Applies the shop-list response to BannerListActivity. It replaces wareList and the adapter data,
 * adds or removes the footer, shows the empty view when nothing has been loaded, and stops the
 * refresh animation.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class BannerListLoadCallback extends JsonCallback {
  final BannerListActivity activity;
  BannerListLoadCallback(BannerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String rs) {
    if (!TextUtils.isEmpty(rs)) {
      List<WareBean> list = JSON.parseArray(rs, WareBean.class);
      // An empty result keeps the previous wareList, so earlier items stay on screen.
      if (list != null && list.size() > 0) {
        activity.wareList = list;
        activity.adapter.setNewData(activity.wareList);
        // The footer appears only above four items; for example, five items show it and four
        // remove it.
        if (activity.wareList.size() > 4) {
          activity.adapter.setFooterView(activity.footerView);
        } else {
          activity.adapter.removeAllFooterView();
        }
      }
    }
    // This also runs after an empty response, so the empty view shows only if nothing was ever
    // loaded.
    if (activity.wareList == null || activity.wareList.size() <= 0) {
      activity.showEmptyView(0, 11, "");
    }
    activity.stopRefreshing();
  }

  @Override
  public void onError(int strResId, Exception e) {
    activity.showEmptyView(0, 11, "");
    activity.stopRefreshing();
  }

  @Override
  public void onNetError() {
    activity.showEmptyView(1, 11, "");
  }
}
