/*
 * Debounced click handler for the customer-service screen that passes each tapped view to its
 * onClicked method; the stored binding is not read here.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KefuClickListener extends DebouncingOnClickListener {
  final LuckyRotaryKefuActivity_ViewBinding binding;

  final LuckyRotaryKefuActivity activity;

  KefuClickListener(LuckyRotaryKefuActivity_ViewBinding binding, LuckyRotaryKefuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
