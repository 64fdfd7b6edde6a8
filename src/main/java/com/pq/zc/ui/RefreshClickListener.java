/*
 * Click listener for the activity's refresh button that forwards each accepted click to
 * H5Activity.onClick, which reloads the page.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  final H5Activity_ViewBinding binding;
  final H5Activity activity;

  RefreshClickListener(H5Activity_ViewBinding binding, H5Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
