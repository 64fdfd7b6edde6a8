/*
 * Passes clicks on views bound for DetailActivity to its onClicked method, after ButterKnife's
 * debouncing base has dropped clicks that arrive too close together.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
  final DetailActivity_ViewBinding binding;

  final DetailActivity activity;

  DetailClickListener(DetailActivity_ViewBinding binding, DetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
