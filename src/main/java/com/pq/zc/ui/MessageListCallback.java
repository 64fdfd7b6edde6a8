package com.pq.zc.ui;

import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.callback.ResultCallback;

import java.util.List;

/**
 * Stores messages, refreshes the adapter, and counts the unread ones.
 */
class MessageListCallback extends ResultCallback<MessageBean> {
  final MessageActivity activity;

  MessageListCallback(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onData(List<MessageBean> dataList) {
    // The field is overwritten even with null or an empty list, and in that case the adapter is
    // left unchanged.
    this.activity.messages = dataList;
    if (this.activity.messages == null || this.activity.messages.size() <= 0) {
      return;
    }
    this.activity.adapter.setNewData(this.activity.messages);
    this.activity.adapter.notifyDataSetChanged();
    // Recounted on every change of the stored messages; a state of 0 counts as unread.
    this.activity.unreadCount = 0;
    for (MessageBean bean : this.activity.messages) {
      if (bean.getState() == 0) this.activity.unreadCount++;
    }
  }
}
