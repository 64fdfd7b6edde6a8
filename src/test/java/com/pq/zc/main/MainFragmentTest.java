/*
 * Runs MainFragment with launch mode 0 against the TestBackend and checks its category tabs. The
 * titles and pager pages come from the backend's category reply: a fixed first page, then one per
 * category, eleven in all. A category page is a SubFragment whose goods are listed, tapped to open
 * DetailActivity, and paged after a subcategory pick. The goods requests it sends are read back
 * from Robolectric's log. A direct empty category reply must leave the built tabs in place.
 */
package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.config.AppConfig;
import com.pq.zc.ui.DetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The home tab: its category pages come from the haodanku categories (MainHdkCatCallback). */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private FragmentActivity activity;
    private MainFragment home;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the fragment is added, so that requests made while adding
        // it find the backend running.
        TestBackend.start();
        // What the Application sets up: the ad helper behind the pages' ad slots.
        AdHelper.init(RuntimeEnvironment.getApplication());
        // Launch mode 0 is the setting under which page 0 is a TjFragment, as the first test
        // asserts; it is a static field, so it is set for each test.
        AppConfig.launchMode = 0;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = new MainFragment();
        // commitNow attaches the fragment synchronously, so its views exist when a test starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    /** One page per category after the fixed one; a category page lists its goods, and a tap opens the detail. */
    @Test
    public void categoryPagesShowTheirGoods() throws Exception {
        // Waits until the category reply has added tabs beyond the fixed first one.
        TestBackend.await(() -> home.tabTitles.size() > 1);
        // Eleven is the fixed page plus ten categories from the backend's data, 女装 first and 文体
        // last.
        assertEquals(11, home.tabTitles.size());
        assertEquals("精选", home.tabTitles.get(0));
        assertEquals("女装", home.tabTitles.get(1));
        assertEquals("文体", home.tabTitles.get(10));
        assertEquals(11, home.pagerAdapter.getCount());
        assertTrue(page(0) instanceof TjFragment);

        home.mViewPager.setCurrentItem(1);
        TestBackend.await(() -> page(1) != null);
        SubFragment women = (SubFragment) page(1);
        TestBackend.await(() -> women.beans != null && !women.beans.isEmpty());
        assertEquals(women.beans, women.listAdapter.getData());
        // The backend's first reply for this category holds fewer than 20 goods.
        assertTrue(women.beans.size() < 20);

        // The tap goes through the adapter's item-click listener at position 0, the path a real
        // tap takes.
        women.listAdapter.getOnItemClickListener().onItemClick(women.listAdapter, women.mRecycler, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets a JSON "data" extra whose sid is the listed goods' itemid.
        assertEquals(women.beans.get(0).getItemid(), com.alibaba.fastjson.JSON.parseObject(detail.getStringExtra("data")).getString("sid"));
    }

    /** Load-more after picking a subcategory asks for the subcategory's next page. */
    @Test
    public void loadMoreKeepsTheSubcategory() throws Exception {
        TestBackend.await(() -> home.tabTitles.size() > 1);
        home.mViewPager.setCurrentItem(1);
        TestBackend.await(() -> page(1) != null);
        SubFragment women = (SubFragment) page(1);
        TestBackend.await(() -> women.beans != null && !women.beans.isEmpty());

        // Calls the fragment's own item handler at position 0, the subcategory pick. The wait for
        // page 2 makes sure that pick's first page has come back.
        women.onItemClick(women.listAdapter, women.mRecycler, 0);
        TestBackend.await(() -> women.page == 2);
        // picked is the count of searches so far, so index picked - 1 is the subcategory's search
        // and index picked is the next one sent.
        int picked = searches().size();
        women.onLoadMore(women.mSmartRefresh);
        TestBackend.await(() -> searches().size() > picked);
        // The load-more URL must equal the subcategory URL with "/min_id/1/" replaced by
        // "/min_id/2/", so only the page changes and the subcategory is kept.
        assertEquals(searches().get(picked - 1).replace("/min_id/1/", "/min_id/2/"), searches().get(picked));
    }

    /** The goods searches sent so far, as the request log shows them. */
    private static List<String> searches() {
        List<String> urls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Request lines in the log start with "---> "; only get_keyword_items requests count,
            // and only the message's first line, the URL line, is kept.
            if (item.msg.startsWith("---> ") && item.msg.contains("/get_keyword_items/")) {
                urls.add(item.msg.split("\n")[0]);
            }
        }
        return urls;
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; a page not
        // created yet gives null.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + home.mViewPager.getId() + ":" + position);
    }

    /** An empty category reply keeps the pages there are. */
    @Test
    public void emptyCategoryReplyKeepsThePages() throws Exception {
        TestBackend.await(() -> home.tabTitles.size() > 1);
        // The callback is called directly with a code-1 reply whose data list is empty.
        new MainHdkCatCallback(home).onResponse("{\"code\":1,\"msg\":\"ok\",\"data\":[]}", 0);
        assertEquals(11, home.tabTitles.size());
        assertEquals(11, home.pagerAdapter.getCount());
        // The categories already held are kept, not cleared by the empty reply.
        assertFalse(home.hdkCats.isEmpty());
    }
}
