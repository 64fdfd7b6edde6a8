/*
 * Robolectric tests that drive the ad helper end to end on the main looper. Each test sets static
 * AppSettings fields, calls a show method, idles the looper so posted work runs, and checks
 * container children or recorded callback events. setUp initialises the helper with the test
 * application before building a fresh activity. restoreSettings resets the shared settings after
 * every test so one test's order or switches do not leak into the next.
 */
package com.by.zhangying.adhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.config.AppSettings;
import com.by.zhangying.adhelper.dialog.DownloadConfirmDialog;
import com.by.zhangying.adhelper.information.RewardVideoHelper;
import com.by.zhangying.adhelper.net.AdInfoParser;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        AdHelper.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreSettings() {
        AppSettings.adShowOrder = 1;
        AppSettings.bannerEnabled = true;
        AppSettings.interstitialEnabled = true;
    }

    /**
     * Setting the container as the content view attaches it to the window so an ad can lay out
     * into it; each call replaces the previous content.
     */
    private FrameLayout newContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /**
     * Runs the tasks queued on the paused main looper, so work the calls posted has run before the
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedAdFillsItsContainerFromEitherNetwork() {
        AppSettings.adShowOrder = 3; // Pangle only
        FrameLayout pangle = newContainer();
        AdHelper.getInstance().showAd(activity, pangle, 0);
        idle();
        // Exactly one child shows the ad was added once, not stacked.
        assertEquals(1, pangle.getChildCount());

        AppSettings.adShowOrder = 4; // Tencent only
        FrameLayout tencent = newContainer();
        AdHelper.getInstance().showAd(activity, tencent, 0);
        idle();
        assertEquals(1, tencent.getChildCount());
        // With order 4, the feed child must be the native express view type, not just any view.
        assertTrue(tencent.getChildAt(0) instanceof NativeExpressADView);

        FrameLayout banner = newContainer();
        AdHelper.getInstance().showBannerAd(activity, banner, 0);
        idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void rewardVideoCallsBackItsRewardThenClose() {
        AppSettings.adShowOrder = 3;
        final List<String> events = new ArrayList<>();
        RewardVideoHelper.getInstance().loadPangolinVideo(activity, () -> events.add("closed"),
                new RewardVideoHelper.RewardCallback() {
                    @Override public void onRewarded() { events.add("rewarded"); }
                    @Override public void onError(String reason) { events.add("error:" + reason); }
                });
        idle();
        // The reward must be reported before the close callback, and the list records that order.
        assertEquals(Arrays.asList("rewarded", "closed"), events);

        events.clear();
        AppSettings.adShowOrder = 4;
        AdHelper.getInstance().showRewardVideoAd(activity, () -> events.add("after ad"));
        idle();
        // Only the after-ad callback is expected, exactly once.
        assertEquals(Collections.singletonList("after ad"), events);
    }

    @Test
    public void adsSwitchedOffInAppSettingsShowNone() {
        AppSettings.bannerEnabled = false;
        AppSettings.interstitialEnabled = false;
        FrameLayout feed = newContainer();
        // This container is never set as content; the test only checks that nothing is added to
        // it.
        FrameLayout banner = new FrameLayout(activity);
        AdHelper.getInstance().showAd(activity, feed, 0);
        AdHelper.getInstance().showBannerAd(activity, banner, 0);
        final List<String> events = new ArrayList<>();
        AdHelper.getInstance().showVideoAd(activity, () -> events.add("closed"));
        // The video callback is told at once that nothing plays.
        assertEquals(Collections.singletonList("closed"), events);
        idle();
        assertEquals(0, feed.getChildCount());
        assertEquals(0, banner.getChildCount());
        // Idling must not fire the video callback a second time.
        assertEquals(1, events.size());
    }

    @Test
    public void hotStartSplashShowsItsAdThenCloses() {
        AppSettings.adShowOrder = 3;
        SplashRequestActivity splash = Robolectric.buildActivity(SplashRequestActivity.class).setup().get();
        idle();
        FrameLayout container = splash.findViewById(R.id.ad_splash_container);
        assertEquals(1, container.getChildCount());
        // After four seconds of simulated time, the splash activity is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void downloadConfirmDialogPassesTheAnswerOn() {
        AdInfoParser.AdInfo info = AdInfoParser.parse(
                "{\"ret\":0,\"data\":{\"appName\":\"Demo\",\"authorName\":\"Dev\",\"versionName\":\"1.2\",\"iconUrl\":\"http://x/i.png\"}}");
        // The parser maps appName, authorName and versionName from the data object onto title,
        // developer and version.
        assertEquals("Demo", info.title);
        assertEquals("Dev", info.developer);
        assertEquals("1.2", info.version);

        final List<String> answers = new ArrayList<>();
        DownloadConfirmDialog dialog = new DownloadConfirmDialog(activity, "", new DownloadConfirmCallBack() {
            @Override public void onConfirm() { answers.add("confirm"); }
            @Override public void onCancel() { answers.add("cancel"); }
        });
        dialog.show();
        // Clicking confirm must call onConfirm only and dismiss the dialog.
        dialog.findViewById(R.id.download_confirm_confirm).performClick();
        assertEquals(Collections.singletonList("confirm"), answers);
        assertTrue(!dialog.isShowing());
    }
}
