package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to VideoDetailActivity.onClicked. The debouncing base class drops rapid repeat
 * taps.
 */
class VideoDetailClickListener2 extends DebouncingOnClickListener {
  final VideoDetailActivity_ViewBinding binding;

  final VideoDetailActivity activity;

  VideoDetailClickListener2(VideoDetailActivity_ViewBinding binding, VideoDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
