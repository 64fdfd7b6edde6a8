/*
 * Shows the me tab in a bare AppCompatActivity and checks where its header and entries lead, both
 * logged out and logged in. Also checks the unread-message badge, and that destroying the host
 * detaches a tab that was never shown. Entries are located by their visible text inside the
 * RecyclerView. The test then clicks the text view's parent, or its grandparent for the header,
 * and reads the next started activity. The backend is prepared before each test, and the logged-in
 * test uses it to log an account in.
 */
package com.pq.zc.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.main.RankListActivity;
import com.pq.zc.ui.DtkRankListActivity;
import com.pq.zc.ui.ExchangeActivity;
import com.pq.zc.ui.GoodsPushMsgActivity;
import com.pq.zc.ui.HistoryActivity;
import com.pq.zc.ui.LoginActivity;
import com.pq.zc.ui.MessageActivity;
import com.pq.zc.ui.TestAccount;
import io.realm.Realm;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyFragmentTest {
    private BackendServer backend;
    private AppCompatActivity host;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestAccount.prepare();
    }

    /** The me tab as the main screen adds it, with its template shown. */
    private void showMeTab() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // rootView is read directly after commitNow, when the fragment's view already exists.
        list = fragment.rootView.findViewById(R.id.my_recycler_view);
        // The test waits for both the template flag and at least one laid-out row. Until then find
        // returns null and the callers' getParent() would throw.
        TestAccount.await(() -> fragment.templateLoaded && list.getChildCount() > 0);
    }

    private View find(String text) {
        ArrayList<View> out = new ArrayList<>();
        list.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns only the first match, or null when no attached row shows the text.
        return out.isEmpty() ? null : out.get(0);
    }

    /** The unread badge of the messages entry, null while hidden. */
    private String badge() {
        TextView badge = ((View) find("我的消息").getParent()).findViewById(R.id.my_image_text_badge);
        // The text is read only while the badge is VISIBLE, so a hidden badge counts as none even
        // if it still holds old text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, so each click is checked against
        // its own start only.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static MessageBean unread(String sid, long date) {
        MessageBean m = new MessageBean();
        m.setSid(sid);
        m.setSname("goods " + sid);
        // Only sid, name and date are set. The test expects two messages stored this way to be
        // counted in the badge.
        m.setDate(date);
        return m;
    }

    @Test
    public void loggedOutTheHeaderAndTheOrderEntriesOpenTheLogin() throws Exception {
        showMeTab();

        ((View) find("点击登录 / 注册").getParent().getParent()).performClick();
        // Logged out, the header leads to the login screen.
        assertEquals(LoginActivity.class.getName(), started());
        ((View) find("提交订单").getParent()).performClick();
        // The order entry also requires login, while the entries below open their screens
        // directly.
        assertEquals(LoginActivity.class.getName(), started());
        ((View) find("浏览记录").getParent()).performClick();
        assertEquals(HistoryActivity.class.getName(), started());
        ((View) find("排行榜").getParent()).performClick();
        assertEquals(RankListActivity.class.getName(), started());
        ((View) find("热销榜").getParent()).performClick();
        assertEquals(DtkRankListActivity.class.getName(), started());
        ((View) find("好货推送").getParent()).performClick();
        assertEquals(GoodsPushMsgActivity.class.getName(), started());
    }

    @Test
    public void aMeTabClosedBeforeItIsShownIsDestroyed() throws Exception {
        // The host is only created, never started or resumed, so the tab is destroyed before it is
        // ever shown.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        MyFragment fragment = new MyFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        screen.destroy();
        // A null activity shows that the fragment was detached along with its host.
        assertNull(fragment.getActivity());
    }

    @Test
    public void loggedInTheHeaderShowsThePhoneAndPointsAndTheUnreadCountFalls() throws Exception {
        UserBean user = TestAccount.login(backend);
        // The messages are stored before the tab is shown, so the tab's first load already counts
        // both.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealmOrUpdate(unread("m1", 1000L));
            r.copyToRealmOrUpdate(unread("m2", 2000L));
        });
        showMeTab();

        TestAccount.await(() -> find(user.getPhone()) != null);
        TextView points = list.findViewById(R.id.my_header_points);
        // The points shown come from the account that TestAccount.login sets up with the backend.
        assertEquals("500", points.getText().toString());
        TestAccount.await(() -> "2".equals(badge()));

        ((View) points.getParent()).performClick();
        assertEquals(ExchangeActivity.class.getName(), started());

        // reading one message in the message screen lowers the badge
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView messageList = messages.findViewById(com.pq.zc.ui.R.id.message_recycler_view);
        // Opening the first row reads one message. The badge of the still-open tab then falls from
        // 2 to 1 without reloading the tab.
        TestAccount.clickRow(messageList, 0, 0);
        TestAccount.await(() -> "1".equals(badge()));
        messages.onBackPressed();
        // Pressing back hands the remaining unread count to the caller as the "unread" extra. The
        // default of -1 marks a missing extra.
        assertEquals(1, shadowOf(messages).getResultIntent().getIntExtra("unread", -1));
    }
}
