/*
 * Forwards debounced clicks from InfoActivity's ButterKnife binding to InfoActivity.onClick;
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoViewClickListener extends DebouncingOnClickListener {
  final InfoActivity_ViewBinding binding;
  final InfoActivity activity;

  InfoViewClickListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
