/*
 * Opens NineActivity against the TestBackend and checks its NineFragment. The indicator's view
 * tree is walked for TextViews, whose texts must equal TabProvider's nine tab titles, with one
 * pager page per title. Tapping a tab shows its NineSubFragment, and every goods there must carry
 * that tab's category id. A category with no goods shows the empty text. A second test binds two
 * goods to one card holder to check that the rebate badge is hidden again.
 */
package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.ZtkBean;
import com.pq.zc.core.data.TabProvider;
import com.pq.zc.core.util.PreferenceUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 9.9 page as the home shortcut opens it: one tab per TabProvider category, each loading its own goods. */
@RunWith(RobolectricTestRunner.class)
public class NineActivityTest {

    /**
     * Depth-first walk that adds every TextView in child order and does not look inside one; views
     * that are neither a TextView nor a ViewGroup are skipped. On the indicator this gives the tab
     * titles in order, as long as each tab holds one TextView.
     */
    private static void titles(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static NineSubFragment page(NineFragment nine, int index) {
        // Finds a page by FragmentPagerAdapter's "android:switcher:<pager id>:<index>" tag, here
        // with R.id.nine_view_pager; the result is null if that page has not been created.
        return (NineSubFragment) nine.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.nine_view_pager + ":" + index);
    }

    @Test
    public void eachCategoryTabLoadsItsOwnGoods() throws Exception {
        TestBackend.start();
        // The Application sets up the ad SDKs the list's banner slot uses.
        AdHelper.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineActivity.class);
        NineActivity activity = Robolectric.buildActivity(NineActivity.class, intent).setup().get();
        // The NineFragment is looked up in the activity's nine_layout container.
        NineFragment nine = (NineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nine_layout);

        List<TextView> tabs = new ArrayList<>();
        titles(nine.mIndicator, tabs);
        List<String> texts = new ArrayList<>();
        for (TextView tab : tabs) {
            texts.add(tab.getText().toString());
        }
        // List equality checks both the titles and their order.
        assertEquals(TabProvider.getNineTabTitles(), texts);
        assertEquals(texts.size(), nine.mViewPager.getAdapter().getCount());

        // The first tab (精选) lists the 9.9 goods of every category.
        NineSubFragment all = page(nine, 0);
        // Page 0 must load some goods before the category tabs are compared with it.
        TestBackend.await(() -> all.adapter.getData().size() > 0);

        // 居家百货 is category 10 of the data file.
        tabs.get(1).performClick();
        NineSubFragment home = page(nine, 1);
        TestBackend.await(() -> home.adapter.getData().size() > 0);
        // The tab click also moved the pager to index 1.
        assertEquals(1, nine.mViewPager.getCurrentItem());
        for (ZtkBean item : home.adapter.getData()) {
            // Every goods on this tab has category id "10", the category of the second tab in the
            // backend's data.
            assertEquals("10", item.getCategory_id());
        }
        // The single category lists fewer goods than the first tab, which spans all categories.
        assertTrue(home.adapter.getData().size() < all.adapter.getData().size());

        // 配饰 has no goods in the data file: its page shows the empty view.
        tabs.get(4).performClick();
        NineSubFragment none = page(nine, 4);
        // Waits until the empty text reads 暂无数据, which is what a category with no goods in the
        // data file shows.
        TestBackend.await(() -> "暂无数据".equals(none.emptyText.getText().toString()));
    }

    /** A card that showed a rebate, bound again to goods with none, drops the badge. */
    @Test
    public void recycledCardDropsTheRebate() throws Exception {
        TestBackend.start();
        AdHelper.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "fanli_open", 1);
        NineActivity activity = Robolectric.buildActivity(NineActivity.class).setup().get();
        NineFragment nine = (NineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nine_layout);
        NineSubFragment all = page(nine, 0);
        TestBackend.await(() -> all.adapter.getData().size() > 1);
        assertTrue(all.adapter.getData().get(0).getFcode() > 0);
        // The second goods is changed in place to fcode 0, the case with no rebate.
        all.adapter.getData().get(1).setFcode(0);

        // The first data row sits after the header views, at getHeaderLayoutCount().
        int first = all.adapter.getHeaderLayoutCount();
        BaseVH card = all.adapter.onCreateViewHolder(all.mRecyclerView, all.adapter.getItemViewType(first));
        all.adapter.onBindViewHolder(card, first);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.nine_item_fcode).getVisibility());
        // The same holder is bound again to the goods without a rebate, so a badge left from the
        // first binding would fail here.
        all.adapter.onBindViewHolder(card, first + 1);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.nine_item_fcode).getVisibility());
    }
}
