/*
 * Exercises the SDK's shop screens under Robolectric, with most tests opening the shop from a
 * plain host activity the way the app does. openShopHome, follow and await form the shared path.
 * An intent recorded by one screen is turned into the next activity by hand, and each wait polls
 * the test backend while the main looper advances in 16 ms steps, so layout and posted work keep
 * running. The tests cover category paging and price sorting, search suggestions and results,
 * goods detail and link conversion, the H5 tab's JavaScript bridge, subcategory selection, state
 * after recreation, and MagicDialog reuse.
 */
package com.zx.taokesdk.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.R;
import com.pq.zc.core.base.TestBackend;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.base.TKJsBridge;
import com.zx.taokesdk.core.bean.TKMaterialBean;
import com.zx.taokesdk.core.bean.TKSameBean;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.bean.TkSubCatBean;
import com.zx.taokesdk.core.fragment.TKHomeFragment;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.Util;
import com.zx.taokesdk.core.util.dialog.MagicDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The taoke SDK's shop, started as the app starts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TaoKeShopTest {

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the shop asks it for tabs and goods.
        TestBackend.start();
    }

    /** The shop home, once its category tabs have come from the backend (精选 + 10 categories). */
    private static TKShopHomeActivity openShopHome() throws Exception {
        // A bare Activity is the caller; the shop activity is then built from the intent that
        // startTKShopHome records on it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaoKeUtil.startTKShopHome(host);
        TKShopHomeActivity home = (TKShopHomeActivity) follow(host);
        ViewPager pager = home.findViewById(R.id.tk_main_view_pager);
        // Waits until the pager holds all 11 pages, then checks that one known category label is
        // actually on screen.
        await(() -> pager.getAdapter().getCount() == 11);
        assertNotNull(findText(home.getWindow().getDecorView(), "女装"));
        return home;
    }

    /** Waits for the backend's replies, letting the screens' frames (layout) run meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each poll first advances the main looper by 16 ms, about one frame, so layout and posted
        // callbacks run between checks; TestBackend.await decides how long polling lasts.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /** Starts the screen the activity last asked for. */
    private static Activity follow(Activity from) {
        // getNextStartedActivity also takes the intent off the queue, so successive calls follow
        // successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // The target class is read from the intent so that one helper serves every screen; an
            // unknown class name fails the test as an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string; it
     * returns the first match, or null when none is found.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the shop home's tab page at index (0 the H5 tab, then the categories). */
    private static View tabView(TKShopHomeActivity home, int index) throws InterruptedException {
        // The page fragments are children of TKHomeFragment, and FragmentPagerAdapter tags each
        // one android:switcher:<pager id>:<index>, so the wait lasts until the pager has created
        // that page.
        Fragment shop = home.getSupportFragmentManager().findFragmentByTag(TKHomeFragment.class.getName());
        String tag = "android:switcher:" + R.id.tk_main_view_pager + ":" + index;
        await(() -> shop.getChildFragmentManager().findFragmentByTag(tag) != null);
        return shop.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list) {
        // Unchecked cast: callers choose T, and a wrong choice fails only when an element is used
        // as that type.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static void tap(View view) {
        // Down and up share one timestamp at point (1,1); dispatching them runs the view's own
        // touch handling, unlike performClick.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A press that the user drags off the view: down, then cancel instead of up. */
    private static void cancelPress(View view) {
        // Tests use this to show that an abandoned press on a sort control does not reload: the
        // item count stays the same afterwards.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out the list by hand at 1080x4000 px so that its view holders exist;
        // without this, findViewHolderForAdapterPosition can return null for rows that were never
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void clickItem(RecyclerView list, int position, int viewId) {
        layout(list);
        // Throws if the row at position is not laid out or has no view with viewId.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void categoryFromSuperCategoriesPagesAndSortsByPrice() throws Exception {
        TKShopHomeActivity home = openShopHome();
        home.findViewById(R.id.tk_main_scroll_btn).performClick();
        TKH5Activity classify = (TKH5Activity) follow(home);
        WebView web = classify.findViewById(R.id.tk_h5_webview);
        // The classify page loads from the configured mall URL; the test then makes the bridge
        // call the page itself would make.
        assertEquals("https://mall.example/mall/classify/classify?", shadowOf(web).getLastLoadedUrl());
        ((TKJsBridge) shadowOf(web).getJavascriptInterface("tksdk")).category("0", "");
        // The bridge's category call starts the category list screen, which is followed here by
        // hand.
        TKCategoryActivity category = (TKCategoryActivity) follow(classify);

        RecyclerView list = category.findViewById(R.id.cate_recycler);
        // The first page holds 20 goods, and onLoadMore appends a second page of 8, giving 28.
        await(() -> items(list).size() == 20);
        category.onLoadMore(category.findViewById(R.id.cate_smart));
        await(() -> items(list).size() == 28);

        View price = category.findViewById(R.id.tk_type_sort_tbprice);
        // A cancelled press on the price sort must leave all 28 loaded goods in place.
        cancelPress(price);
        assertEquals(28, items(list).size());

        // a pull to refresh empties the list and tells it so, then page 1 comes back
        layout(list);
        // The list is laid out first so that the change made by the refresh is seen as a pending
        // adapter update.
        category.onRefresh(category.findViewById(R.id.cate_smart));
        assertTrue(list.hasPendingAdapterUpdates());
        await(() -> items(list).size() == 20);

        // The first tap sorts by ascending price and reloads page 1 (20 goods); each neighbouring
        // pair is then checked for non-decreasing price.
        tap(price);
        await(() -> items(list).size() == 20);
        List<TKTaokeBean> ascending = items(list);
        for (int i = 1; i < ascending.size(); i++) {
            assertTrue(ascending.get(i - 1).getActual_price() <= ascending.get(i).getActual_price());
        }
        float cheapest = ascending.get(0).getActual_price();

        // A second tap flips to descending order; the top price must exceed the ascending list's
        // cheapest, which shows the prices are not all equal and the order really changed.
        tap(price);
        await(() -> items(list).size() == 20);
        List<TKTaokeBean> descending = items(list);
        for (int i = 1; i < descending.size(); i++) {
            assertTrue(descending.get(i - 1).getActual_price() >= descending.get(i).getActual_price());
        }
        assertTrue(descending.get(0).getActual_price() > cheapest);
    }

    @Test
    public void searchShowsAssociationWordsThenResults() throws Exception {
        TKShopHomeActivity home = openShopHome();
        // The search entry is located by the text of the tk_search_text string resource.
        findText(home.getWindow().getDecorView(), home.getString(R.string.tk_search_text)).performClick();
        TKSearchActivity search = (TKSearchActivity) follow(home);

        TextView edit = search.findViewById(R.id.tk_srch_edit);
        edit.requestFocus();
        // A partial word typed into the focused field should bring up association suggestions, the
        // first being the full word.
        edit.setText("连衣");
        RecyclerView words = search.findViewById(R.id.tk_srch_assoc_recycler);
        await(() -> !items(words).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tk_srch_assoc_layout).getVisibility());
        assertEquals("连衣裙", items(words).get(0));

        // Clicking the first suggestion copies it into the field and runs a search whose results
        // all contain that word.
        clickItem(words, 0, R.id.tk_srch_asso_text);
        assertEquals("连衣裙", edit.getText().toString());
        RecyclerView results = search.findViewById(R.id.tk_srch_data_recycler);
        await(() -> !items(results).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tk_srch_data_layout).getVisibility());
        for (Object goods : items(results)) {
            assertTrue(((TKTaokeBean) goods).getTitle().contains("连衣裙"));
        }
        int found = items(results).size();
        // As in the category test, an abandoned press on the price sort keeps the result count
        // unchanged.
        cancelPress(search.findViewById(R.id.tk_srch_sort_price));
        assertEquals(found, items(results).size());
    }

    @Test
    public void goodsOfACategoryTabOpensDetailWithSameGoodsAndConvertedLink() throws Exception {
        TKShopHomeActivity home = openShopHome();
        ((ViewPager) home.findViewById(R.id.tk_main_view_pager)).setCurrentItem(1);
        // Page 1 is the first category tab; its goods list exists only once the fragment's view is
        // created and filled, hence both checks in the wait.
        View tab = tabView(home, 1);
        await(() -> tab.findViewById(R.id.tk_type_child_recycler) != null
                && !items(tab.findViewById(R.id.tk_type_child_recycler)).isEmpty());
        RecyclerView goods = tab.findViewById(R.id.tk_type_child_recycler);
        int shown = items(goods).size();
        cancelPress(tab.findViewById(R.id.tk_type_sort_tbprice));
        assertEquals(shown, items(goods).size());
        TKTaokeBean first = (TKTaokeBean) items(goods).get(0);

        // The tap on the goods row starts the detail screen from the home activity, which hosts
        // the tab fragment.
        clickItem(goods, 0, R.id.tk_type_item);
        TKDetailActivity detail = (TKDetailActivity) follow(home);
        RecyclerView same = detail.findViewById(R.id.tk_detail_recycler);
        await(() -> !items(same).isEmpty() && same.findViewById(R.id.tk_detail_info_title) != null);
        TextView title = same.findViewById(R.id.tk_detail_info_title);
        // The detail title is the goods title with one leading space.
        assertEquals(" " + first.getTitle(), title.getText().toString());
        TextView rebate = same.findViewById(R.id.tk_detail_info_fcode);
        // The rebate line is a fixed prefix, a newline and the yuan sign, followed by the goods'
        // fcode passed through Util.convertMoney and Arith.toString.
        assertEquals("下单后约返\n￥" + Arith.toString(Util.convertMoney(first.getFcode())), rebate.getText().toString());
        // The same-goods list must not contain the goods being viewed.
        for (Object s : items(same)) {
            assertTrue(!((TKSameBean) s).getTao_id().equals(first.getGoods_id()));
        }

        // Buying leads, after the backend replies, to an ACTION_VIEW intent whose URL carries the
        // goods id and a pid built from TaoKeUtil.getUserId.
        detail.findViewById(R.id.tk_detail_btm_btn_layout).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=" + first.getGoods_id() + "&pid=mm_" + TaoKeUtil.getUserId(),
                open.getDataString());
    }

    @Test
    public void h5TabLoadsItsPageAndOpensAMaterialList() throws Exception {
        TKShopHomeActivity home = openShopHome();
        // Tab 0 holds a WebView that loads the SDK's H5 page.
        WebView web = tabView(home, 0).findViewById(R.id.tk_h5_web_view);
        assertEquals("https://tksdk.example/tkSdk/", shadowOf(web).getLastLoadedUrl());

        ((TKJsBridge) shadowOf(web).getJavascriptInterface("tksdk")).material("13367", "女装精选");
        // The bridge's material call opens a list whose title is the call's second argument.
        TKMaterialActivity material = (TKMaterialActivity) follow(home);
        assertEquals("女装精选", ((TextView) material.findViewById(R.id.mat_title)).getText().toString());
        RecyclerView list = material.findViewById(R.id.mat_recycler);
        await(() -> !items(list).isEmpty());
        TKMaterialBean first = (TKMaterialBean) items(list).get(0);
        clickItem(list, 0, R.id.mt_item);
        // A row click passes the material's item id to the next screen as the sid extra.
        assertEquals(first.getItem_id(), shadowOf(material).getNextStartedActivity().getStringExtra("sid"));

        // the row of a goods with a rebate, reused for one without: no rebate is shown
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Row 0 is first shown with its rebate view visible.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.mt_fanli).getVisibility());
        ((TKMaterialBean) items(list).get(1)).setFcode(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 1);
        // After setFcode(0), bindViewHolder on the same holder must itself set the rebate view to
        // GONE, rather than leaving the visibility from the earlier binding.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.mt_fanli).getVisibility());
    }

    @Test
    public void lastSubcategoryOfATabIsSelectedAndSearched() throws Exception {
        TKShopHomeActivity home = openShopHome();
        ((ViewPager) home.findViewById(R.id.tk_main_view_pager)).setCurrentItem(1);
        View tab = tabView(home, 1);
        await(() -> tab.findViewById(R.id.tk_type_child_recycler) != null
                && !items(tab.findViewById(R.id.tk_type_child_recycler)).isEmpty());
        // Tab 1's subcategory strip holds three entries.
        RecyclerView subs = tab.findViewById(R.id.tk_type_subcat_recycler);
        List<TkSubCatBean> all = items(subs);
        assertEquals(3, all.size());

        // Clicking the third entry marks it selected and reloads the goods for it; the backend
        // returns a single item.
        clickItem(subs, 2, R.id.tk_type_sub_layout);
        assertTrue(all.get(2).isSelected());
        RecyclerView goods = tab.findViewById(R.id.tk_type_child_recycler);
        await(() -> items(goods).size() == 1);
    }

    @Test
    public void shopHomeRecreatedBuildsItsTabs() throws Exception {
        // The shop is built from the recorded intent and its controller is kept, so the same
        // activity can be recreated later.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaoKeUtil.startTKShopHome(host);
        ActivityController<TKShopHomeActivity> shop =
                Robolectric.buildActivity(TKShopHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        await(() -> ((ViewPager) shop.get().findViewById(R.id.tk_main_view_pager)).getAdapter().getCount() == 11);

        // recreate runs a full destroy and restore cycle; each restored TKHomeFragment must have
        // rebuilt its pager adapter.
        shop.recreate();
        for (Fragment page : shop.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof TKHomeFragment) assertNotNull(((ViewPager) page.getView().findViewById(R.id.tk_main_view_pager)).getAdapter());
        }
    }

    @Test
    public void webPagesLoadTheirPageAgainWhenRecreated() throws Exception {
        // Both web fragment types returned by getTKFragment are checked the same way.
        for (int type : new int[]{TaoKeUtil.TK_FRAGMENT_FIRST, TaoKeUtil.TK_FRAGMENT_SECOND}) {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            Fragment page = TaoKeUtil.getTKFragment(type, new HeadConfig(0xFF3366FF));
            // commitNow attaches the fragment at once, so its view and first loaded URL exist on
            // the next line.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "web").commitNow();
            String url = shadowOf((WebView) page.getView().findViewById(R.id.tk_h5_web_view)).getLastLoadedUrl();
            assertNotNull(url);

            // After recreation the fragment is found again by its tag and must have loaded the
            // same URL.
            host.recreate();
            Fragment again = host.get().getSupportFragmentManager().findFragmentByTag("web");
            assertEquals(url, shadowOf((WebView) again.getView().findViewById(R.id.tk_h5_web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void magicDialogShowsItsViewAgainAfterADismiss() {
        // One MagicDialog with a custom TextView is shown, dismissed and shown again, so the same
        // view must be reusable across shows.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(host);
        MagicDialog dialog = new MagicDialog(host).setCustomView(text);
        dialog.show();
        dialog.dismiss();
        // Idling lets the dismissal finish before isShown is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text.isShown());

        dialog.show();
        assertTrue(text.isShown());
    }
}
