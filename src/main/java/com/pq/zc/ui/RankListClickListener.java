/*
 * Debounced click handler for the rank-list screen that passes each tapped view to its onClick
 * method; the binding is stored but not read.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankListClickListener extends DebouncingOnClickListener {
  final DtkRankListActivity_ViewBinding binding;

  final DtkRankListActivity activity;

  RankListClickListener(DtkRankListActivity_ViewBinding binding, DtkRankListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
