/*
 * Checks the points exchange screen for a logged-in test account that shows 500 points and four
 * gifts. A gift costing more than the balance is refused with a toast and records nothing. One
 * within the balance is recorded, shows a dialog and lowers the shown points. Gift rows are
 * selected through TestAccount.clickRow, and results that depend on the backend are awaited.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestAccount.prepare();
    }

    @Test
    public void anExchangeBeyondThePointsIsRefusedAndOneWithinThemSpendsThem() throws Exception {
        TestAccount.login(backend);
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        TestAccount.await(() -> activity.giftList != null && activity.giftList.size() == 4);
        RecyclerView gifts = activity.findViewById(R.id.exchange_gift_recycler);
        TextView points = activity.findViewById(R.id.exchange_points);
        assertEquals("500", points.getText().toString());
        // The agreement box and a payee account are filled in before both submissions, so only the
        // points decide the outcome.
        activity.agreeCheckBox.setChecked(true);
        ((TextView) activity.findViewById(R.id.exchange_wechat)).setText("wx_payee");

        // 10元话费 costs 1000 points
        TestAccount.clickRow(gifts, 2, 0);
        activity.findViewById(R.id.exchange_submit).performClick();
        TestAccount.await(() -> "兑换失败,请联系客服微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.exchangeList == null);

        // 定制帆布袋 costs 300
        TestAccount.clickRow(gifts, 0, 0);
        activity.findViewById(R.id.exchange_submit).performClick();
        TestAccount.await(() -> activity.exchangeList != null && activity.exchangeList.size() == 1);
        assertEquals("定制帆布袋", activity.exchangeList.get(0).getSname());
        assertEquals(300, activity.exchangeList.get(0).getPoints());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The 500 points less the 300 spent leave 200; the label is polled because it can update
        // after the exchange record appears.
        TestAccount.await(() -> "200".equals(points.getText().toString()));
    }
}
