package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each click that DebouncingOnClickListener lets through to GoodsPushMsgActivity.onClick,
 * keeping the binding and the activity it was created with.
 */
class GoodsPushMsgClickListener extends DebouncingOnClickListener {
  final GoodsPushMsgActivity_ViewBinding binding;
  final GoodsPushMsgActivity activity;
  GoodsPushMsgClickListener(GoodsPushMsgActivity_ViewBinding binding, GoodsPushMsgActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
