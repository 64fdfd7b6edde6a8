/*
 * Checks that UserDao.query feeds its listener Realm results for users: a user inserted before the
 * listener is registered must show up as a result set of size one. This happens only once the main
 * looper has run the work queued for it. setUp resets Realm's default configuration for each test.
 */
package com.pq.zc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pq.zc.core.bean.user.UserBean;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
    }

    @Test
    public void queryListensToTheUserResults() {
        UserDao dao = new UserDao();
        UserBean user = new UserBean();
        user.setPid("p1");
        dao.insert(user, null);
        List<Integer> sizes = new ArrayList<>();
        // The listener records every size it is handed, so the test can check the last delivery
        // however many arrive first.
        RealmChangeListener<RealmResults<UserBean>> listener = results -> sizes.add(results.size());
        dao.query(listener);
        // Idling the Robolectric main looper runs the Realm change notifications queued on it, so
        // the listener has been called before the assertion reads the sizes.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest delivery is checked, e.g. sizes [1] or [0, 1] both pass.
        assertEquals(Integer.valueOf(1), sizes.get(sizes.size() - 1));
        dao.release();
    }
}
