/*
 * Forwards each click that passes ButterKnife's debouncing to CollectActivity.onClick, holding the
 * binding and activity it was constructed with.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {
  final CollectActivity_ViewBinding binding;

  final CollectActivity activity;

  CollectClickListener(CollectActivity_ViewBinding binding, CollectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
