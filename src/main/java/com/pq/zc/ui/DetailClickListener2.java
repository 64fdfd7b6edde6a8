package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced view click to the detail screen's onClicked handler; the binding reference
 * is kept but never read here.
 */
class DetailClickListener2 extends DebouncingOnClickListener {
  final DetailActivity_ViewBinding binding;

  final DetailActivity activity;

  DetailClickListener2(DetailActivity_ViewBinding binding, DetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
