/*
 * Loads the order-list response into OrderListFragment. A null parse result or an empty list is
 * sent to onError with code -1.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.user.OrderBean;
import com.pq.zc.core.bean.user.OrderListBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

class OrderListLoadCallback extends JsonCallback {
  final OrderListFragment fragment;
  OrderListLoadCallback(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String rs) {
    OrderListBean orderBean = JSON.parseObject(rs, OrderListBean.class);
    if (orderBean == null) {
      onError(-1, null);
    } else {
      List<OrderBean> orders = orderBean.getList();
      if (orders != null && orders.size() > 0) {
        fragment.orders = orders;
        fragment.adapter.setNewData(fragment.orders);
      } else {
        onError(-1, null);
      }
    }
  }

  @Override
  public void onError(int strResId, Exception e) {
    // Orders loaded earlier stay on screen after a failed or empty reload; the "no orders" empty
    // view appears only when none were ever loaded.
    if (fragment.orders == null || fragment.orders.size() <= 0) {
      fragment.showEmptyView(0, 11, "没有订单记录");
    }
  }
}
