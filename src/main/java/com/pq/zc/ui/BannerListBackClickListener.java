/*
 * Passes each click that the debouncing base lets through to BannerListActivity.OnClicked, which
 * finishes the activity when the id is the back view.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerListBackClickListener extends DebouncingOnClickListener {
  final BannerListActivity_ViewBinding binding;
  final BannerListActivity activity;
  BannerListBackClickListener(BannerListActivity_ViewBinding binding, BannerListActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnClicked(v);
  }
}
