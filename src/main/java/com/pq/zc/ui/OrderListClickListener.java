package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on a bound view to OrderListActivity.onClick, keeping references to the
 * binding and the activity it was built with.
 */
class OrderListClickListener extends DebouncingOnClickListener {
  final OrderListActivity_ViewBinding binding;
  final OrderListActivity activity;
  OrderListClickListener(OrderListActivity_ViewBinding binding, OrderListActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
