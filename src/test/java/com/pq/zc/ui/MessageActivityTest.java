/*
 * Tests the mark-all-read menu of MessageActivity. Two unread MessageBean rows are stored in
 * Realm, the menu's only entry marks both read, and going back must return "checked" true with an
 * unread count of 0. The menu is tapped through HistoryActivityTest.tapMenuEntry.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pq.zc.core.bean.MessageBean;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestAccount.prepare();
    }

    /**
     * State 0 is unread, and the test expects state 1 after marking all read.
     */
    static MessageBean message(String sid, long date) {
        MessageBean m = new MessageBean();
        m.setSid(sid);
        m.setSname("goods " + sid);
        m.setSprice(20f);
        m.setDate(date);
        m.setState(0);
        return m;
    }

    @Test
    public void markAllReadShowsTheRowsReadAndReportsTheChange() throws Exception {
        // copyToRealmOrUpdate replaces any stored message with the same sid, so rerunning the test
        // keeps exactly two rows.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(message("m1", 1000L));
            r.copyToRealmOrUpdate(message("m2", 2000L));
        });
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestAccount.await(() -> activity.adapter.getData().size() == 2);
        // Both stored messages start unread.
        assertEquals(2, activity.unreadCount);

        activity.findViewById(R.id.message_menu).performClick();
        HistoryActivityTest.tapMenuEntry(); // 全标已读
        // Both rows are polled because marking may reach the adapter asynchronously.
        TestAccount.await(() -> activity.adapter.getData().get(0).getState() == 1
                && activity.adapter.getData().get(1).getState() == 1);

        // Leaving through back is what sets the result intent read below.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("checked", false));
        assertEquals(0, result.getIntExtra("unread", -1));
    }
}
