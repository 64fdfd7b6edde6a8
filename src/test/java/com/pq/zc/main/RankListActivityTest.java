package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.pq.zc.core.base.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rank page: one tab per rank type, the first three goods on a podium above the list. */
@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {

    /**
     * A first page of two goods puts both on the podium, and the third card, with no goods, does
     * nothing when tapped.
     */
    @Test
    public void shortFirstPageFillsThePodium() throws Exception {
        TestBackend.start();
        RankListActivity activity = Robolectric.buildActivity(RankListActivity.class).setup().get();
        RankListFragment rank = (RankListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rl_layout);
        // Pager pages are found by the tag FragmentPagerAdapter gives them,
        // "android:switcher:<pager id>:<position>"; position 0 is the first rank tab.
        Fragment shown = rank.getChildFragmentManager().findFragmentByTag("android:switcher:" + rank.mViewPager.getId() + ":0");
        RankListSubFragment sub = (RankListSubFragment) shown;
        // Wait until the first load has filled all three podium places, so the short page below
        // has to shrink the podium.
        TestBackend.await(() -> sub.topBeans.size() == 3);

        // Pulled down, and page 1 comes back with two goods.
        sub.onRefresh(sub.mRefreshLayout);
        // The response is fed straight to the callback, so page 1 holds exactly these two goods
        // whatever the backend serves.
        new RankListSubCallback(sub).onResponse("{\"code\":1,\"msg\":\"ok\",\"data\":["
                + "{\"goodsId\":\"1\",\"mainPic\":\"\",\"title\":\"A\",\"actualPrice\":9.9},"
                + "{\"goodsId\":\"2\",\"mainPic\":\"\",\"title\":\"B\",\"actualPrice\":19.9}]}", 0);
        assertEquals(2, sub.topBeans.size());
        // The third card has no goods behind it, so a tap on it must start no activity.
        sub.adapter.getHeaderLayout().findViewById(R.id.header_rl_third).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        sub.adapter.getHeaderLayout().findViewById(R.id.header_rl_second).performClick();
        // The second card holds the second goods, whose goodsId is "2".
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("sid"));
    }
}
