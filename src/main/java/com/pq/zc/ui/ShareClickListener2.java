package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on a second share screen view to its onClick handler.
 */
class ShareClickListener2 extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;

  final ShareActivity activity;

  ShareClickListener2(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
