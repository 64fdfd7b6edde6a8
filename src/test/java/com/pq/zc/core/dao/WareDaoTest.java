/*
 * Drives WareDao through one full cycle on the default Realm: clear, insert two wares, mark one
 * collected, watch the collected list, clear the collection, then delete everything. The collected
 * list reaches the test only through a ResultCallback. The main looper is therefore idled after
 * each change, and only the latest list recorded is checked.
 */
package com.pq.zc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pq.zc.core.bean.WareBean;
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
public class WareDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
    }

    /**
     * Builds a ware whose name is derived from its id, e.g. sid "2" gives sname "goods 2", so a
     * lookup by sid can be checked through the name.
     */
    private static WareBean ware(String sid) {
        WareBean w = new WareBean();
        w.setSid(sid);
        w.setSname("goods " + sid);
        return w;
    }

    @Test
    public void insertCollectListAndClear() {
        WareDao dao = new WareDao();
        // Deleting first keeps wares already in the default Realm out of the collected list and
        // the counts below.
        dao.delete();
        dao.insert(ware("1"));
        dao.insert(ware("2"));
        dao.setCollected("2", true, null);
        final List<List<WareBean>> seen = new ArrayList<>();
        dao.listCollected(new ResultCallback<WareBean>() {
            @Override public void onListResult(List<WareBean> results) {
                // Copying keeps each recorded list as it was when delivered, whatever later
                // happens to the list passed in.
                seen.add(new ArrayList<>(results));
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        List<WareBean> latest = seen.get(seen.size() - 1);
        assertEquals(1, latest.size());
        assertEquals("2", latest.get(0).getSid());
        // findWare is read directly by field name and value, not through the callback.
        assertEquals("goods 2", dao.findWare("sid", "2").getSname());

        dao.clearCollected();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearCollected, the newest delivery to the same callback must be empty.
        assertEquals(0, seen.get(seen.size() - 1).size());
        dao.delete();
        shadowOf(Looper.getMainLooper()).idle();
        // After delete, findWare gives null for a sid that was inserted.
        assertEquals(null, dao.findWare("sid", "1"));
        dao.release();
    }
}
