package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks from SchoolActivity's ButterKnife binding to SchoolActivity.onClicked,
 * ignoring repeat clicks that arrive in quick succession.
 */
class SchoolViewClickListener extends DebouncingOnClickListener {
  final SchoolActivity_ViewBinding binding;
  final SchoolActivity activity;

  SchoolViewClickListener(SchoolActivity_ViewBinding binding, SchoolActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
