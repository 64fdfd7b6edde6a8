package com.pq.zc.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the back or menu button to MessageActivity.onClick.
 */
class MessageClickListener extends DebouncingOnClickListener {
  final MessageActivity_ViewBinding binding;

  final MessageActivity activity;

  MessageClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Only debounced clicks arrive here. The view tells onClick which button was pressed.
   */
  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
