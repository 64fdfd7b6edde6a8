package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each click that the debouncing base accepts to OrderCommitActivity.onClick, holding the
 * binding and the activity given at construction.
 */
class OrderCommitClickListener extends DebouncingOnClickListener {
  final OrderCommitActivity_ViewBinding binding;
  final OrderCommitActivity activity;
  OrderCommitClickListener(OrderCommitActivity_ViewBinding binding, OrderCommitActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
