/*
 * Checks the collection screen against wares written directly into Realm. Only collected wares are
 * listed, with the newest timestamp first. A row's cancel button removes that ware, and the menu's
 * cancel-all empties the list while the browsed flag stays set. Fixtures and helpers are shared
 * with HistoryActivityTest and TestAccount.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;

import com.pq.zc.core.bean.WareBean;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void setUp() throws Exception {
        TestAccount.prepare();
    }

    @Test
    public void collectedGoodsNewestFirstThenRemoveOneAndCancelAll() throws Exception {
        // Only d is not collected, so three rows are expected; b is also browsed, which the last
        // assertion relies on.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(HistoryActivityTest.ware("a", "2024-05-02 10:00:00", false, true));
            r.copyToRealmOrUpdate(HistoryActivityTest.ware("b", "2024-05-01 10:00:00", true, true));
            r.copyToRealmOrUpdate(HistoryActivityTest.ware("c", "2024-05-03 10:00:00", false, true));
            r.copyToRealmOrUpdate(HistoryActivityTest.ware("d", "2024-05-04 10:00:00", true, false));
        });
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        TestAccount.await(() -> activity.adapter.getData().size() == 3);
        assertEquals("[c, a, b]", HistoryActivityTest.sids(activity.adapter.getData()).toString());

        // Row 1 of the sorted list is a, so cancelling it leaves c then b.
        TestAccount.clickRow(activity.mRecyclerView, 1, R.id.recyc_collection_cancel);
        TestAccount.await(() -> activity.adapter.getData().size() == 2);
        assertEquals("[c, b]", HistoryActivityTest.sids(activity.adapter.getData()).toString());

        activity.findViewById(R.id.collection_menu).performClick();
        HistoryActivityTest.tapMenuEntry();
        TestAccount.await(() -> activity.adapter.getData().isEmpty());
        // browsing history keeps its goods
        assertEquals(true, Realm.getDefaultInstance().where(WareBean.class).equalTo("sid", "b").findFirst().isBrowsed());
    }
}
