package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the detail screen's back button to DetailActivity.onClicked.
 */
class DetailBackClickListener extends DebouncingOnClickListener {
  final DetailActivity_ViewBinding binding;

  final DetailActivity activity;

  DetailBackClickListener(DetailActivity_ViewBinding binding, DetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
