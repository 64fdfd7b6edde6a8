/*
 * Acts when the lucky wheel's animation ends. After a one-second delay on the activity's
 * mainHandler, it opens LuckyRotaryKefuActivity when toKefu is true, and otherwise opens the
 * coupon at the given position.
 */
package com.pq.zc.ui;

import android.content.Intent;

import com.pq.zc.core.view.rotary.LuckyRotaryView;

class LuckyRotaryAnimationListener implements LuckyRotaryView.OnRotateListener {
  final LuckyRotaryActivity activity;

  final boolean toKefu;

  /**
   * Prize slot handed to openCoupon; it is not read when toKefu is true.
   */
  final int position;

  LuckyRotaryAnimationListener(LuckyRotaryActivity activity, boolean toKefu, int position) {
    this.activity = activity;
    this.toKefu = toKefu;
    this.position = position;
  }

  @Override
  public void onRotateStart() {

  }

  @Override
  public void onRotating() {

  }

  @Override
  public void onAnimationEnd() {
    LuckyRotaryActivity.mainHandler.postDelayed(() -> {
      if (toKefu) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), LuckyRotaryKefuActivity.class);
        // The wechat extra is added only when user is set; otherwise the screen starts without
        // it.
        if (activity.user != null)
          intent.putExtra("wechat", activity.user.getZwechat());
        activity.startActivity(intent);
      } else {
        activity.openCoupon(position);
      }
    }, 1000L);
  }
}
