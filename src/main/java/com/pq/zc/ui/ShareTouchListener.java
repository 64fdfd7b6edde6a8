/*
 * Passes every touch to ShareBaobeiActivity.onTouch and returns its result, so the activity alone
 * decides whether the event is consumed.
 */
package com.pq.zc.ui;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {
  final ShareBaobeiActivity_ViewBinding binding;

  final ShareBaobeiActivity activity;

  ShareTouchListener(ShareBaobeiActivity_ViewBinding binding, ShareBaobeiActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.onTouch(view,event);
  }
}
