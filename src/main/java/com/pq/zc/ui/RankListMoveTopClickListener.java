package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the rank list's move-to-top view to the screen's onClicked handler.
 */
class RankListMoveTopClickListener extends DebouncingOnClickListener {
  final DtkRankListActivity_ViewBinding binding;

  final DtkRankListActivity activity;

  RankListMoveTopClickListener(DtkRankListActivity_ViewBinding binding, DtkRankListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Repeat taps are dropped by the debounce, so onClicked runs once per tap.
   */
  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
