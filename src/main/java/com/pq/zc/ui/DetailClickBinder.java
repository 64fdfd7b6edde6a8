package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickBinder extends DebouncingOnClickListener {
  final DetailActivity_ViewBinding binding;

  final DetailActivity activity;

  DetailClickBinder(DetailActivity_ViewBinding binding, DetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
