package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each click that DebouncingOnClickListener accepts to ShareBaobeiActivity.onClick, storing
 * the binding and the activity from its constructor.
 */
class ShareBaobeiClickListener extends DebouncingOnClickListener {
  final ShareBaobeiActivity_ViewBinding binding;
  final ShareBaobeiActivity activity;
  ShareBaobeiClickListener(ShareBaobeiActivity_ViewBinding binding, ShareBaobeiActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
