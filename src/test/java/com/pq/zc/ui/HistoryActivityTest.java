/*
 * Checks HistoryActivity's list of browsed wares stored in Realm: newest first, one row deleted
 * through its delete button, and all cleared through the top-right menu. ware builds WareBean rows
 * with fixed prices, sids reduces a list to its sids in order for a string compare, and
 * tapMenuEntry taps the first row of the latest popup. MessageActivityTest reuses tapMenuEntry for
 * its own menu. TestAccount.prepare runs before each test.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pq.zc.core.bean.WareBean;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestAccount.prepare();
    }

    /**
     * Every ware gets price 20 and coupon 5. The browsed and collected flags decide whether it
     * shows in the history list.
     */
    static WareBean ware(String sid, String dtime, boolean browsed, boolean collected) {
        WareBean w = new WareBean();
        w.setSid(sid);
        w.setSname("goods " + sid);
        w.setSprice(20f);
        w.setCoupon(5f);
        w.setDtime(dtime);
        w.setBrowsed(browsed);
        w.setCollected(collected);
        return w;
    }

    /**
     * The result keeps the list's order, so its toString reads like "[b, c, a]" and compares in
     * one assertion.
     */
    static List<String> sids(List<WareBean> wares) {
        List<String> out = new ArrayList<>();
        for (WareBean w : wares) {
            out.add(w.getSid());
        }
        return out;
    }

    /** Taps the only entry of the top-right menu popup. */
    static void tapMenuEntry() throws InterruptedException {
        // Only the most recent popup the application showed is tapped, so the menu has to have
        // been opened just before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.menu_recycler_view);
        TestAccount.clickRow(menu, 0, R.id.menu_item_text);
    }

    @Test
    public void browsedGoodsNewestFirstThenDeleteOneAndClearAll() throws Exception {
        // copyToRealmOrUpdate replaces any stored ware with the same sid. Of the four wares, d is
        // only collected, not browsed.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(ware("a", "2024-05-01 10:00:00", true, false));
            r.copyToRealmOrUpdate(ware("b", "2024-05-03 10:00:00", true, false));
            r.copyToRealmOrUpdate(ware("c", "2024-05-02 10:00:00", true, false));
            r.copyToRealmOrUpdate(ware("d", "2024-05-04 10:00:00", false, true));
        });
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Only the three browsed wares appear. Ordered by dtime from newest, that is b, then c,
        // then a.
        TestAccount.await(() -> activity.adapter.getData().size() == 3);
        assertEquals("[b, c, a]", sids(activity.adapter.getData()).toString());

        // Deleting row 0 removes b and leaves c before a.
        TestAccount.clickRow(activity.mRecyclerView, 0, R.id.hist_item_delete);
        TestAccount.await(() -> activity.adapter.getData().size() == 2);
        assertEquals("[c, a]", sids(activity.adapter.getData()).toString());

        activity.findViewById(R.id.history_menu).performClick();
        tapMenuEntry();
        // Clearing through the menu empties the list.
        TestAccount.await(() -> activity.adapter.getData().isEmpty());
        // the collected ware is not history and stays collected
        assertEquals(true, Realm.getDefaultInstance().where(WareBean.class).equalTo("sid", "d").findFirst().isCollected());
    }
}
