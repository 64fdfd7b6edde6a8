package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the back or menu button to HistoryActivity.onClicked.
 */
class HistoryClickListener extends DebouncingOnClickListener {
  final HistoryActivity_ViewBinding binding;

  final HistoryActivity activity;

  HistoryClickListener(HistoryActivity_ViewBinding binding, HistoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is passed on so onClicked can tell the back button from the menu button.
   */
  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
