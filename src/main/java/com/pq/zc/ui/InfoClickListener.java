package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder sending taps to InfoActivity.onClick.
 */
class InfoClickListener extends DebouncingOnClickListener {
  final InfoActivity_ViewBinding binding;

  final InfoActivity activity;

  InfoClickListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
