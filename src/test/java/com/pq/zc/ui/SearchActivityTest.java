/*
 * Tests the search flow against TestBackend: SearchActivity with its keyword history and hot
 * words, and SearchResultActivity whose pager holds one SearchListFragment per platform. The
 * helpers search through the screen, build the results activity from the started intent, and wait
 * on a fragment's searchList. Each test starts with a fresh default Realm and no saved search
 * tags. Keyword searches are spaced more than a second apart by waitTaobaoThrottle.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.dao.SrhTagDao;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search screens against the backend replacement: SearchActivity, SearchResultActivity, SearchListFragment. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Realm.init(RuntimeEnvironment.getApplication());
        // Every test uses the default Realm configuration, so deleting the tags below clears the
        // history the screen shows.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        new SrhTagDao().delete();
        // Runs any main-looper work left over from the delete before the test builds its screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps a test's Taobao searches more than a second apart (SearchListFragment drops a repeated one within a second). */
    private static void waitTaobaoThrottle() throws InterruptedException {
        // 1100 ms is just over the one-second window inside which a repeated search is dropped.
        Thread.sleep(1100);
    }

    private static Intent search(SearchActivity activity, String keyword) {
        activity.searchEdit.setText(keyword);
        activity.searchBtn.performClick();
        // Idling runs the posted start, and getNextStartedActivity returns null when nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SearchListFragment page(SearchResultActivity activity, int position) {
        return (SearchListFragment) ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(position);
    }

    private static SearchListFragment results(Intent intent, int position) throws InterruptedException {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        SearchListFragment fragment = page(activity, position);
        // Returns only once the page has results, so callers can read searchList at once.
        TestBackend.await(() -> !fragment.searchList.isEmpty());
        return fragment;
    }

    private static void tapSort(View sort) {
        // A down then an up event at (0, 0) with zero times forms a tap that reaches the view
        // through touch dispatch.
        sort.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        sort.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static List<String> ids(SearchListFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (SearchBean b : fragment.searchList) ids.add(b.getGoodsId());
        return ids;
    }

    @Test
    public void twoKeywordsSearchInTurnFillTheHistoryWhichClears() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();

        waitTaobaoThrottle();
        Intent first = search(activity, "连衣裙");
        assertEquals(SearchResultActivity.class.getName(), first.getComponent().getClassName());
        // Without a platform chosen, the search goes out with platformType 0.
        assertEquals(0, first.getIntExtra("platformType", -1));
        SearchListFragment dresses = results(first, 0);
        // Each title has to contain the keyword searched for.
        for (SearchBean b : dresses.searchList) assertTrue(b.getTitle(), b.getTitle().contains("连衣裙"));

        waitTaobaoThrottle();
        SearchListFragment phones = results(search(activity, "耳机"), 0);
        assertFalse(phones.searchList.isEmpty());
        for (SearchBean b : phones.searchList) {
            assertTrue(b.getTitle(), b.getTitle().contains("耳机"));
            // Results on tab 0 all have a shop type below 2, while the second platform's tab only
            // has shop type 2.
            assertTrue(b.getShopType() < 2);
        }

        // A result opens the goods detail.
        RecyclerView grid = phones.searchRecyclerView;
        // Measure and layout are needed before a view holder exists for position 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(phones.getActivity()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(phones.searchList.get(0).getGoodsId(), detail.getStringExtra("sid"));

        // Pausing and resuming brings the history back up to date with both searches.
        controller.pause().resume();
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < activity.searchFlowlayout.getChildCount(); i++) {
            tags.add(((TextView) activity.searchFlowlayout.getChildAt(i)).getText().toString());
        }
        // The history shows the latest keyword first.
        assertEquals(Arrays.asList("耳机", "连衣裙"), tags);
        assertEquals(View.VISIBLE, activity.searchHistoryLayout.getVisibility());

        activity.searchHistoryClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.searchFlowlayout.getChildCount());
        assertEquals(View.GONE, activity.searchHistoryLayout.getVisibility());
        // Clearing empties the flow layout, hides the history block and leaves no stored tags.
        assertTrue(new SrhTagDao().listTags().isEmpty());
    }

    @Test
    public void platformAndSortChangeTheResults() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Choosing the second platform sends platformType 1 and opens the results on pager page 1.
        activity.srchBtmMenuPdd.performClick();
        waitTaobaoThrottle();
        Intent intent = search(activity, "居家");
        assertEquals(1, intent.getIntExtra("platformType", -1));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        assertEquals(1, result.mViewPager.getCurrentItem());
        SearchListFragment pdd = page(result, 1);
        SearchListFragment taobao = page(result, 0);
        // Both pages load their own results, so the test waits for both.
        TestBackend.await(() -> !pdd.searchList.isEmpty() && !taobao.searchList.isEmpty());
        // overall (by sales): the hooks before the storage boxes; Taobao has its own goods
        assertEquals(Arrays.asList("300100000028", "300100000025"), ids(pdd));
        for (SearchBean b : pdd.searchList) assertEquals(2, b.getShopType());
        assertFalse(ids(taobao).contains("300100000028"));
        assertFalse(ids(taobao).isEmpty());

        // price: first tap sorts by price paid, highest first
        pdd.searchSortB.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pdd.searchSortB.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The wait ends once the first id changes, which shows the re-sorted answer has arrived.
        TestBackend.await(() -> !pdd.searchList.isEmpty() && "300100000025".equals(pdd.searchList.get(0).getGoodsId()));
        assertEquals(Arrays.asList("300100000025", "300100000028"), ids(pdd));
    }

    @Test
    public void emptyKeywordIsRefusedAndAHotWordSearches() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A keyword of spaces starts no activity and only shows a toast.
        assertNull(search(activity, "   "));
        assertEquals("请输入要搜索的商品名称", ShadowToast.getTextOfLatestToast());

        TestBackend.await(() -> activity.searchGonglueLayout.getChildCount() > 0);
        // HOT_WORDS_SHOWN hot words show at first, and the more button raises that to 8.
        assertEquals(SearchActivity.HOT_WORDS_SHOWN, activity.searchGonglueLayout.getChildCount());
        activity.searchGonglueMore.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of ButterKnife's click listeners
        assertEquals(8, activity.searchGonglueLayout.getChildCount());
        activity.searchGonglueLayout.getChildAt(1).performClick();
        // A hot word's tap searches with its own text as the "keyword" extra.
        assertEquals("运动鞋", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void aKeywordWithoutGoodsShowsTheEmptyView() throws Exception {
        // As the H5 bridges and the clipboard dialog open it: the keyword is searched at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("keyword", "火星特产");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // With a "keyword" extra the screen moves straight on to the results.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("火星特产", next.getStringExtra("keyword"));

        waitTaobaoThrottle();
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        SearchListFragment taobao = page(result, 0);
        // emptyText is null until the fragment's view exists, so the null check comes first.
        TestBackend.await(() -> taobao.emptyText != null && "没有找到您要的宝贝".equals(taobao.emptyText.getText().toString()));
        assertTrue(taobao.searchList.isEmpty());
        assertEquals(0, taobao.searchAdapter.getData().size());
    }

    @Test
    public void aSortTappedRightAfterTheResultsArriveIsLoaded() throws Exception {
        waitTaobaoThrottle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "运动鞋");
        SearchListFragment taobao = results(intent, 0);
        // The default sort returns these two goods in this order.
        assertEquals(Arrays.asList("600100000017", "600100000020"), ids(taobao));

        // price, highest first, asked within a second of the search
        tapSort(taobao.searchSortB);
        TestBackend.await(() -> "600100000020".equals(taobao.searchList.get(0).getGoodsId()));
        assertEquals(Arrays.asList("600100000020", "600100000017"), ids(taobao));
    }

    @Test
    public void leavingTheMaterialListAsksOnceForLoginOnThePddTab() throws Exception {
        // prepare leaves nobody logged in, so the second-platform tab has to ask for a login.
        TestAccount.prepare(); // nobody logged in
        // as the web pages' openCategoryItem opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("materialId", 13370).putExtra("materialName", "运动鞋");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The search button takes the screen from the material list back to the keyword search
        // with two tabs.
        activity.searchBtn.performClick(); // back to the keyword search with its two tabs
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mViewPager.getAdapter().getCount());

        int shown = ShadowDialog.getShownDialogs().size();
        activity.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to page 1 shows exactly one more dialog.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedFillsTheShownPage() throws Exception {
        waitTaobaoThrottle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "连衣裙");
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        SearchListFragment before = page(controller.get(), 0);
        TestBackend.await(() -> !before.searchList.isEmpty());

        waitTaobaoThrottle();
        // recreate rebuilds the activity, and the pager's fragments are restored, so the one on
        // screen is looked up by its switcher tag.
        controller.recreate();
        SearchResultActivity activity = controller.get();
        SearchListFragment shown = (SearchListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.mViewPager.getId() + ":0");
        TestBackend.await(() -> !shown.searchList.isEmpty());

        waitTaobaoThrottle();
        activity.searchEdit.setText("耳机");
        activity.searchBtn.performClick();
        // The new keyword's results have to reach the restored fragment on screen.
        TestBackend.await(() -> !shown.searchList.isEmpty() && shown.searchList.get(0).getTitle().contains("耳机"));
    }
}
