package com.pq.zc.center;

import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.callback.ResultCallback;

import java.util.List;

/**
 * Receives the unread messages each time the stored messages change and shows their count on the
 * me tab once its template is in place.
 */
class UnreadMessagesCallback extends ResultCallback<MessageBean> {
    final MyBaseFragment fragment;

    UnreadMessagesCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(List<MessageBean> unread) {
        // A null list counts as no unread messages.
        fragment.setUnreadCount(unread == null ? 0 : unread.size());
        // The count is always stored, but it is drawn only once the template is in place.
        if (fragment.templateLoaded) {
            fragment.fillUnreadCount();
        }
    }
}
