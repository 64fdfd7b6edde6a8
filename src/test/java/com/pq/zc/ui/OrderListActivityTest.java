/*
 * Tests the order flow: OrderCommitActivity refuses an empty order number and submits two orders,
 * one under each platform menu. OrderListActivity, opened on its second tab, must then list both
 * orders newest first, while the third tab stays empty. submit and tab are the helpers for the
 * commit button and for the pager's fragments, and each test runs against the backend from
 * TestAccount.prepare.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.pq.zc.core.bean.user.OrderBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestAccount.prepare();
    }

    private static void submit(OrderCommitActivity activity, String oid) {
        // lets the button take a click again (clicks are debounced until the looper runs)
        shadowOf(Looper.getMainLooper()).idle();
        // The number is typed into the field before the click, because submitting reads it from
        // there.
        activity.oidEdtxt.setText(oid);
        activity.findViewById(R.id.order_comit_sub).performClick();
    }

    private static OrderListFragment tab(OrderListActivity activity, int index) {
        // A FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
        return (OrderListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.order_list_viewpager + ":" + index);
    }

    @Test
    public void submittedOrdersShowUnderTheComingTabAndAnEmptyNumberIsRefused() throws Exception {
        TestAccount.login(backend);
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class).setup().get();
        // An empty number is refused locally with a toast.
        submit(commit, "");
        assertEquals("请填写订单号", ShadowToast.getTextOfLatestToast());

        submit(commit, "3690000000001");
        TestAccount.await(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);
        // Idling lets the click debounce end before the menu below is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to this menu entry makes the next order a second-platform order, whose name
        // gets the prefix checked further down.
        commit.findViewById(R.id.order_comit_menu_pdd).performClick();
        // The old toast is cleared so the next wait cannot match the first success message.
        ShadowToast.reset();
        submit(commit, "3690000000002");
        TestAccount.await(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()), ShadowToast::getTextOfLatestToast);

        // the me tab's "即将到账" entry opens the list on its tab (index 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // The "type" extra 1 selects the pager's second tab.
        assertEquals(1, list.viewPager.getCurrentItem());
        assertEquals("即将到账", list.tab.getTabAt(1).getText().toString());
        // The fragment may not exist yet, and its orders stay null until the answer arrives, so
        // all three conditions are polled.
        TestAccount.await(() -> tab(list, 1) != null && tab(list, 1).orders != null && tab(list, 1).orders.size() == 2);
        List<String> oids = new ArrayList<>();
        for (OrderBean o : tab(list, 1).orders) {
            oids.add(o.getOid());
        }
        // The later order is listed first.
        assertEquals("[3690000000002, 3690000000001]", oids.toString());
        assertTrue(tab(list, 1).orders.get(0).getSname().startsWith("拼多多订单"));
        // The first tab also lists both orders.
        TestAccount.await(() -> tab(list, 0) != null && tab(list, 0).orders != null && tab(list, 0).orders.size() == 2);
        // nothing has been completed yet: the list answered at the same time stays empty
        for (int i = 0; i < 20; i++) {
            TestAccount.await(() -> true);
            Thread.sleep(25);
        }
        // The third tab's orders remain null and its adapter empty.
        assertNull(tab(list, 2).orders);
        assertTrue(tab(list, 2).adapter.getData().isEmpty());
    }
}
