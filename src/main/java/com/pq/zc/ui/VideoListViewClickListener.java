package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks from VideoListActivity's ButterKnife binding to
 * VideoListActivity.onClick, ignoring repeat clicks that arrive in quick succession.
 */
class VideoListViewClickListener extends DebouncingOnClickListener {
  final VideoListActivity_ViewBinding binding;
  final VideoListActivity activity;

  VideoListViewClickListener(VideoListActivity_ViewBinding binding, VideoListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
