package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the video detail screen's purchase block to VideoDetailActivity.onClicked.
 */
class VideoDetailPLayoutClickListener extends DebouncingOnClickListener {
  final VideoDetailActivity_ViewBinding binding;

  final VideoDetailActivity activity;

  VideoDetailPLayoutClickListener(VideoDetailActivity_ViewBinding binding, VideoDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
