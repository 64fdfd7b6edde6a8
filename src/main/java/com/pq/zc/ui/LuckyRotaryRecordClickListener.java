/*
 * Debounced click handler for the rotary-record screen that forwards each tapped view to the
 * activity's onClicked method; the stored binding is unused here.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckyRotaryRecordClickListener extends DebouncingOnClickListener {
  final LuckyRotaryRecordActivity_ViewBinding binding;

  final LuckyRotaryRecordActivity activity;

  LuckyRotaryRecordClickListener(LuckyRotaryRecordActivity_ViewBinding binding,
      LuckyRotaryRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClicked(p);
  }
}
