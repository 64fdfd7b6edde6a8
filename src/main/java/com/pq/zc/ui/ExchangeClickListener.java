/*
 * Debounced click handler that hands each tapped view to the exchange screen's onClicked method;
 * the stored binding is never read here.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeClickListener extends DebouncingOnClickListener {
  final ExchangeActivity_ViewBinding binding;

  final ExchangeActivity activity;

  ExchangeClickListener(ExchangeActivity_ViewBinding binding, ExchangeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
