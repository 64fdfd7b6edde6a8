/*
 * Exercises CopPrizeDao's asynchronous Realm queries, whose callbacks are run by idling the main
 * looper after each step. The first test shows that the cash check answers only once, so a failure
 * handler that stores the missing packet runs once even though later writes change the data. The
 * second test shows that findEarliestPrize reports the entry with the earliest dtime and reports
 * nothing after release.
 */
package com.pq.zc.core.dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.util.AppUtils;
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
public class CopPrizeDaoTest {
    private static final String PHONE = "13900000031";

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().migration(new NoOpMigration()).build());
    }

    private static CopPrize prize(String sname, String dtime) {
        CopPrize p = new CopPrize();
        // A fresh sid each time makes every insert add a new row instead of updating one.
        p.setSid(AppUtils.generateSid());
        p.setPhone(PHONE);
        p.setSname(sname);
        p.setDtime(dtime);
        return p;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wheel's load for ltype 1 and ctype 1: mark the cash packet, then check it, storing one when missing. */
    @Test
    public void cashCheckAnswersOnceSoAMissingPacketIsStoredOnce() {
        CopPrizeDao dao = new CopPrizeDao();
        // An array lets the anonymous callback increment the count.
        int[] answers = {0};
        dao.update(PHONE);
        dao.checkCashPrize(PHONE, new ResultCallback<CopPrize>() {
            @Override public void onComplete() {
                answers[0]++;
            }

            @Override public void onFailure(Throwable error) {
                answers[0]++;
                // This insert changes the queried data. If the check kept listening, it would
                // answer again, and the count would exceed 1.
                dao.insert(prize("现金红包", null));
            }
        });
        idle();
        // A later unrelated insert must not trigger the check's callback again.
        dao.insert(prize("5元券", "2024-01-02 10:00:00"));
        idle();
        assertEquals(1, answers[0]);
        assertEquals(1, Realm.getDefaultInstance().where(CopPrize.class).equalTo("sname", "现金红包").findAll().size());
        dao.release();
    }

    @Test
    public void recordListStopsAtRelease() {
        CopPrizeDao writer = new CopPrizeDao();
        writer.insert(prize("10元券", "2024-01-02 10:00:00"));
        writer.insert(prize("5元券", "2024-01-01 10:00:00"));
        idle();
        CopPrizeDao dao = new CopPrizeDao();
        List<List<CopPrize>> seen = new ArrayList<>();
        dao.findEarliestPrize(PHONE, new ResultCallback<CopPrize>() {
            @Override public void onData(List<CopPrize> results) {
                seen.add(results);
            }
        });
        idle();
        assertEquals(1, seen.size());
        // The earliest dtime comes first, although that prize was stored second.
        assertEquals("5元券", seen.get(0).get(0).getSname());

        dao.release();
        // This insert comes after release, so the count of reports must stay at 1.
        writer.insert(prize("20元券", "2024-01-03 10:00:00"));
        idle();
        assertEquals(1, seen.size());
        writer.release();
    }
}
