package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder to InfoActivity.onClick, the same as the other Info listeners.
 */
class InfoViewClickListenerC extends DebouncingOnClickListener {
  final InfoActivity_ViewBinding binding;
  final InfoActivity activity;

  InfoViewClickListenerC(InfoActivity_ViewBinding binding, InfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
