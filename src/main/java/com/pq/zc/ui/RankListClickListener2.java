package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on another rank list view to the screen's onClicked handler.
 */
class RankListClickListener2 extends DebouncingOnClickListener {
  final DtkRankListActivity_ViewBinding binding;

  final DtkRankListActivity activity;

  RankListClickListener2(DtkRankListActivity_ViewBinding binding, DtkRankListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
