/*
 * Checks that MessageDao.getLatestMessage picks the message with the largest date rather than the
 * first one inserted. The answer arrives only after the main looper is idled.
 */
package com.pq.zc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.callback.ResultCallback;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
    }

    private static MessageBean message(String sid, long date) {
        MessageBean m = new MessageBean();
        m.setSid(sid);
        m.setDate(date);
        return m;
    }

    @Test
    public void latestMessageIsTheNewestNotTheFirstStored() {
        MessageDao dao = new MessageDao();
        // The older message is stored first, so insertion order and date order agree. A wrong
        // answer would therefore show up as "older".
        dao.insert(message("older", 1000L));
        dao.insert(message("newer", 2000L));
        List<String> latest = new ArrayList<>();
        dao.getLatestMessage(new ResultCallback<MessageBean>() {
            @Override public void onResult(MessageBean result) {
                latest.add(result.getSid());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The last reported result is checked, so an earlier delivery cannot decide the test.
        assertEquals("newer", latest.get(latest.size() - 1));
        dao.release();
    }
}
