/*
 * Butter Knife debounced click listener that holds the VideoDetailActivity binding and the
 * activity, and passes each click it accepts, with its view, to VideoDetailActivity.onClicked.
 */
package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailClickListener extends DebouncingOnClickListener {
  final VideoDetailActivity_ViewBinding binding;

  final VideoDetailActivity activity;

  VideoDetailClickListener(VideoDetailActivity_ViewBinding binding, VideoDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
