package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the video detail screen's share block to VideoDetailActivity.onClicked.
 */
class VideoDetailSpLayoutClickListener extends DebouncingOnClickListener {
  final VideoDetailActivity_ViewBinding binding;

  final VideoDetailActivity activity;

  VideoDetailSpLayoutClickListener(VideoDetailActivity_ViewBinding binding, VideoDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
