/*
 * Debounced click handler for the lucky-rotary screen that forwards each tapped view to its
 * onClicked method; the binding it keeps is not read.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckyRotaryClickListener extends DebouncingOnClickListener {
  final LuckyRotaryActivity_ViewBinding binding;

  final LuckyRotaryActivity activity;

  LuckyRotaryClickListener(LuckyRotaryActivity_ViewBinding binding, LuckyRotaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
