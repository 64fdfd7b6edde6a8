/*
 * Butter Knife debounced click listener holding the HtmlActivity binding and the activity; each
 * click it lets through is passed with its view to HtmlActivity.onClick.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HtmlClickListener extends DebouncingOnClickListener {
  final HtmlActivity_ViewBinding binding;

  final HtmlActivity activity;

  HtmlClickListener(HtmlActivity_ViewBinding binding, HtmlActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
