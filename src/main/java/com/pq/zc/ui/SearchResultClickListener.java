/*
 * Passes clicks on views bound for SearchResultActivity to its onClick method, after ButterKnife's
 * debouncing base has dropped clicks that arrive too close together.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultClickListener extends DebouncingOnClickListener {
  final SearchResultActivity_ViewBinding binding;

  final SearchResultActivity activity;

  SearchResultClickListener(SearchResultActivity_ViewBinding binding, SearchResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
