/*
 * Reveals chat messages one at a time: each onStart copies the message at chatIndex into
 * shownMessages, refreshes and scrolls the list, then advances the index.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.impl.DefaultLoadCallback;

class ChatAppendCallback extends DefaultLoadCallback<Long> {

    final VideoDetailActivity activity;

    ChatAppendCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // chatIndex must be below chatMessages.size() here, or get throws.
        activity.shownMessages.add(activity.chatMessages.get(activity.chatIndex));
        activity.chatAdapter.notifyDataSetChanged();
        activity.chatListView.scrollToPosition(activity.chatIndex);
        activity.chatIndex++;
        // With 3 messages, the third call leaves chatIndex at 3, so nothing more is scheduled.
        if (activity.chatIndex < activity.chatMessages.size()) {
            activity.scheduleNextMessage();
        }
    }

}
