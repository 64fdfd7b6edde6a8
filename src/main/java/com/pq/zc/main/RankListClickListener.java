/*
 * Forwards a debounced click to RankListFragment.onViewClicked.
 */
package com.pq.zc.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankListClickListener extends DebouncingOnClickListener {
  final RankListFragment_ViewBinding binding;

  final RankListFragment fragment;

  RankListClickListener(RankListFragment_ViewBinding binding, RankListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
