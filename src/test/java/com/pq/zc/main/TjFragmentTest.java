/*
 * Runs MainFragment with launch mode 0, whose first page is a TjFragment, and checks that
 * recommend page against the TestBackend. It covers the banners, the video strip, the shortcut
 * icon and the rank tabs in TjFragment's own pager. A rank tab is a TjListFragment whose first
 * page holds 20 goods; load-more appends page 2 without repeating any id, and a tap opens
 * DetailActivity with the goods' id. Further tests check that a pull-down on TjFragment replaces
 * the first tab's list, and that a rank tab rebuilt after activity recreation shows the same
 * goods. Nested pages are always found by their pager tag in the host's child fragment manager.
 */
package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.config.AppConfig;
import com.pq.zc.ui.DetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The recommend page, the home tab's first page on a normal launch. */
@RunWith(RobolectricTestRunner.class)
public class TjFragmentTest {

    /**
     * Banners, the video strip and the rank tabs fill from the backend; pulling up on a rank tab
     * appends its next page, and a tap on a goods opens its detail.
     */
    @Test
    public void homeFillsAndRankTabPages() throws Exception {
        // The backend runs before the fragment is added, so the requests made while adding it find
        // it running.
        TestBackend.start();
        // What the Application sets up: the ad helper behind the pages' ad slots.
        AdHelper.init(RuntimeEnvironment.getApplication());
        AppConfig.launchMode = 0;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragment home = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The page is found by waiting for its tag rather than read at once, since the test cannot
        // count on it existing as soon as the commit returns.
        TestBackend.await(() -> page(home, home.mViewPager, 0) != null);
        TjFragment tj = (TjFragment) page(home, home.mViewPager, 0);

        // Both lists are filled only once the backend has replied.
        TestBackend.await(() -> tj.bannerList != null && tj.goodsList != null);
        // There is one banner image per banner, in order, each taken from getBimg.
        assertEquals(tj.bannerList.size(), tj.bannerImages.size());
        assertEquals(tj.bannerList.get(0).getBimg(), tj.bannerImages.get(0));
        // The backend's data has two videos for the strip.
        assertEquals(2, tj.videoAdapter.getData().size());
        assertTrue(tj.header.findViewById(R.id.tj_ic_a).hasOnClickListeners());

        // Tab 1 (today's best sellers) pages; its first page is full.
        TestBackend.await(() -> page(tj, tj.mViewPager, 1) != null);
        TjListFragment tab = (TjListFragment) page(tj, tj.mViewPager, 1);
        TestBackend.await(() -> tab.searchBeans.size() > 0);
        // Twenty goods is a full first page, so a load-more has more to fetch.
        assertEquals(20, tab.searchBeans.size());
        List<String> first = ids(tab.searchBeans);
        // autoLoadMore starts the refresh layout's load-more as a pull-up would.
        tab.searchSwipLayout.autoLoadMore();
        TestBackend.await(() -> tab.searchBeans.size() > 20);
        assertEquals(2, tab.pageIndex);
        // The first 20 ids are unchanged and in place, so the new page was appended and did not
        // replace them.
        assertEquals(first, ids(tab.searchBeans).subList(0, 20));
        // None of the appended ids repeats one from page 1.
        for (String id : ids(tab.searchBeans).subList(20, tab.searchBeans.size())) {
            assertFalse(first.contains(id));
        }
        // After the append, the adapter shows the same goods as the fragment's list.
        assertEquals(tab.searchBeans, tab.rankAdapter.getData());

        // Index 21 is the second goods of page 2, and onItemClick is given that data index
        // directly.
        tab.onItemClick(tab.rankAdapter, tab.searchRecyclerView, 21);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail's "sid" extra carries the tapped goods' id.
        assertEquals(tab.searchBeans.get(21).getGoodsId(), detail.getStringExtra("sid"));
    }

    /** Pulling down after a load-more reloads the first tab. */
    @Test
    public void firstTabReloadsAfterLoadMore() throws Exception {
        TjFragment tj = open(Robolectric.buildActivity(FragmentActivity.class).setup());
        // Page 0 is read without a wait, after open has already waited for page 1.
        TjListFragment first = (TjListFragment) page(tj, tj.mViewPager, 0);
        TestBackend.await(() -> first.searchBeans.size() > 0);
        first.searchSwipLayout.autoLoadMore();
        TestBackend.await(() -> first.pageIndex == 2);
        // The old list is kept by reference: the wait below needs a different list object, so the
        // refresh must replace the list, not refill it in place.
        List<SearchBean> shown = first.searchBeans;
        // The pull-down goes to the TjFragment, not the tab.
        tj.onRefresh(tj.mSmartRefresh);
        TestBackend.await(() -> first.searchBeans != shown && first.searchBeans.size() > 0);
    }

    /** Re-created by the system, each rank tab keeps its own rank type. */
    @Test
    public void rankTabsSurviveRecreation() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        TjFragment tj = open(screen);
        TjListFragment tab = (TjListFragment) page(tj, tj.mViewPager, 1);
        TestBackend.await(() -> tab.searchBeans.size() > 0);
        List<String> before = ids(tab.searchBeans);

        // Recreation rebuilds the activity and its fragments from saved state, so every reference
        // taken before is stale and each page is found again.
        screen.recreate();
        // MainFragment is restored by the fragment manager in android.R.id.content, not added
        // again.
        MainFragment home = (MainFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // mViewPager is null until the restored fragment has created its views, so the wait checks
        // it before looking up pages.
        TestBackend.await(() -> home.mViewPager != null && page(home, home.mViewPager, 0) != null);
        TjFragment again = (TjFragment) page(home, home.mViewPager, 0);
        TestBackend.await(() -> again.mViewPager != null && page(again, again.mViewPager, 1) != null);
        TjListFragment restored = (TjListFragment) page(again, again.mViewPager, 1);
        TestBackend.await(() -> restored.searchBeans.size() > 0);
        // The same ids in the same order show that the restored tab kept its rank type.
        assertEquals(before, ids(restored.searchBeans));
    }

    /** The home tab on a normal launch, its recommend page shown. */
    private static TjFragment open(ActivityController<FragmentActivity> screen) throws Exception {
        // Each call starts the backend and AdHelper and sets the static launch mode before
        // MainFragment is added.
        TestBackend.start();
        AdHelper.init(RuntimeEnvironment.getApplication());
        AppConfig.launchMode = 0;
        MainFragment home = new MainFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TestBackend.await(() -> page(home, home.mViewPager, 0) != null);
        TjFragment tj = (TjFragment) page(home, home.mViewPager, 0);
        // Waits until rank tab 1 exists, so callers can read it without waiting again.
        TestBackend.await(() -> page(tj, tj.mViewPager, 1) != null);
        return tj;
    }

    private static Fragment page(Fragment host, ViewPager pager, int position) {
        return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private static List<String> ids(List<SearchBean> beans) {
        // Collects the goods ids in list order, so that comparing two lists of ids also checks
        // their order.
        List<String> ids = new ArrayList<>();
        for (SearchBean bean : beans) {
            ids.add(bean.getGoodsId());
        }
        return ids;
    }
}
