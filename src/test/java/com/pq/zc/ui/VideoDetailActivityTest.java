/*
 * Drives the video goods flow under Robolectric. The list screen loads goods from the test
 * backend, and a tap on the first row records an intent that starts the detail screen. Each test
 * then checks one behaviour of that detail screen. setUp swaps RxJava's computation scheduler for
 * a TestScheduler and tearDown restores it, so the detail screen's timed work moves only when a
 * test moves the clock. advance pairs each clock step with a main-looper drain, so the resulting
 * UI updates land before the assertions.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * Virtual clock shared by setUp and advance; its time moves only through advanceTimeBy, so the
     * chat timing checks are exact to the second rather than tied to real time.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // The backend must be running before any activity is built, because the list screen asks
        // it for goods during setup.
        TestBackend.start();
        // Fresco is initialised once; the guard skips the call when an earlier test in the same
        // process already did it.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // The chat and loading delays (AppUtils.timer) run on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Puts RxJava's scheduler handlers back so the virtual clock does not carry over into
        // later tests.
        RxJavaPlugins.reset();
    }

    /** Opens the video list, checks it shows the backend's video goods and taps the first one. */
    private VideoDetailActivity openFirstVideoGoods() throws Exception {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // Goods arrive asynchronously from the backend, so the wait is on the adapter's data
        // rather than on the views.
        TestBackend.await(() -> list.adapter.getData().size() > 0);
        for (HdkGoodsListDataBean.GoodsData goods : list.adapter.getData()) {
            // Each goods' video URL must end in /video/<itemid>.mp4; for example, item id 42 must
            // give a URL ending /video/42.mp4.
            assertTrue(goods.getVideourl().endsWith("/video/" + goods.getItemid() + ".mp4"));
        }
        // Drains pending main-looper work so the RecyclerView has laid out its rows before a
        // holder is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        // the first row follows the list's (hidden) header
        list.mRecyclerView.findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click only records the intent; the detail activity is then built from that intent by
        // hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /**
     * Moves the virtual clock, then idles the main looper so that anything the timed work posted
     * to the main thread runs before the caller asserts.
     */
    private void advance(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatMessagesAppearOneAfterAnotherThenStop() throws Exception {
        VideoDetailActivity activity = openFirstVideoGoods();
        // total must exceed 1 so that the timing of the second message can be checked below.
        int total = activity.chatMessages.size();
        assertTrue(total > 1);
        assertEquals(0, activity.chatListView.getAdapter().getItemCount());

        // Exactly one CHAT_DELAY after opening, the first message is shown.
        advance(VideoDetailActivity.CHAT_DELAY);
        assertEquals(1, activity.chatListView.getAdapter().getItemCount());
        assertEquals(activity.chatMessages.get(0), activity.chatAdapter.getItem(0));
        // One second short of the next delay nothing new appears, and the final second brings the
        // second message, so each message waits a full CHAT_DELAY after the previous one.
        advance(VideoDetailActivity.CHAT_DELAY - 1);
        assertEquals(1, activity.chatListView.getAdapter().getItemCount());
        advance(1);
        assertEquals(activity.chatMessages.get(1), activity.chatAdapter.getItem(1));

        // each message schedules the next; the chain ends with the last one
        for (int i = 2; i < total + 3; i++) {
            // The loop runs total+1 more delays, three more than the total-2 messages still
            // pending, so any extra item after the last message would show in the count.
            advance(VideoDetailActivity.CHAT_DELAY);
        }
        // shownMessages must equal chatMessages in the same order, and the adapter count must stop
        // at total.
        assertEquals(activity.chatMessages, activity.shownMessages);
        assertEquals(total, activity.chatListView.getAdapter().getItemCount());
    }

    @Test
    public void buyHandsTheConvertedLinkToTaobao() throws Exception {
        // Registers a package named com.taobao.taobao with the shadow package manager, so that
        // package counts as installed when the buy button is pressed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobaoPackage());
        VideoDetailActivity activity = openFirstVideoGoods();
        // The info title view must show the detail bean's item title.
        assertEquals(activity.videoDetail.getItemtitle(), activity.infoTitle.getText().toString());

        activity.findViewById(R.id.video_detail_btm_btn_layout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The started intent appears only after the backend replies, so the test polls for it
        // instead of reading it at once.
        TestBackend.await(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // the backend's converted short link of this goods, in the Taobao app's scheme
        String link = activity.wareBean.getCrslink();
        assertTrue(link.startsWith("https://s.click.taobao.com/"));
        assertEquals(link.replaceFirst("^https://", "taobao://"), intent.getDataString());
    }

    /**
     * Builds a PackageInfo that carries only the package name.
     */
    private static android.content.pm.PackageInfo taobaoPackage() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.taobao.taobao";
        return info;
    }

    @Test
    public void sharingAGoodsWithoutACouponOpensTheShareSheetWithItsLink() throws Exception {
        VideoDetailActivity activity = openFirstVideoGoods();
        // the conversion of a goods without a coupon has no coupon short link
        String link = "https://uland.taobao.com/item/edetail?id=" + activity.videoDetail.getItemid();
        // Hands a conversion reply straight to the callback, so its content is fixed: code 1, a
        // coupon_click_url and a tbk_pwd value.
        new VideoConvertCallback(activity).onResponse("{\"code\":1,\"data\":{\"coupon_click_url\":\"" + link
                + "\",\"tbk_pwd\":\"￥AB12￥\"}}", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The reply's coupon_click_url must end up as wareBean's crllink, and the dialog on screen
        // must contain the d_share_wechat view.
        assertEquals(link, activity.wareBean.getCrllink());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.d_share_wechat) != null);
    }
}
