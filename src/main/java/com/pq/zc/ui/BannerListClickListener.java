/*
 * Debounced click listener that forwards each accepted click to BannerListActivity.OnClicked;
 * DebouncingOnClickListener drops clicks that come too soon after the previous one.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerListClickListener extends DebouncingOnClickListener {
  final BannerListActivity_ViewBinding binding;

  final BannerListActivity activity;

  BannerListClickListener(BannerListActivity_ViewBinding binding, BannerListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnClicked(view);
  }
}
