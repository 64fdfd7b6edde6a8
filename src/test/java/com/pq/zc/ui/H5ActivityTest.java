/*
 * Tests the web screen H5Activity and the web tab H5Fragment under Robolectric, reading loaded
 * URLs, evaluated JavaScript and the JavaScript interface registered as "base" through
 * ShadowWebView. Bridge methods are called through FreeGetActivityTest.callBridge with the
 * arguments a page would pass. The fragment tests host an H5Fragment in a plain FragmentActivity
 * under the tag "tab", so webTab can find it again after the host is recreated. Every test starts
 * TestBackend before building any screen.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.center.FreeGetActivityTest;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.bean.BottomButtonBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void webPageLoadsItsLinkAndItsBridgeOpensTheDetailAndCallsBackAfterTheVideo() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // The ad helper is initialised before the activity exists, because the test later calls
        // the videoAd bridge.
        AdHelper.init(app);
        // As OrderCommitActivity opens it.
        Intent intent = new Intent(app, H5Activity.class)
                .putExtra("title", "获取订单号").putExtra("link", AppUtils.getOrderHelpUrl()).putExtra("refresh", true);
        // The extras match the ones the ordering screen passes: title, link and the refresh flag.
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals(AppUtils.getOrderHelpUrl(), web.getLastLoadedUrl());
        assertEquals("获取订单号", activity.mTitle.getText().toString());
        // the full bar goes a second after the page has loaded
        web.getWebViewClient().onPageFinished(activity.mWebView, AppUtils.getOrderHelpUrl());
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        TestBackend.await(() -> activity.mProgressBar.getVisibility() == View.GONE);

        // "base" is the name under which the page reaches the bridge object.
        Object bridge = web.getJavascriptInterface("base");
        // The bridge's two arguments, sid "610" and shop type 1, have to come through as the
        // detail intent's "sid" and "shop_type" extras.
        FreeGetActivityTest.callBridge(bridge, "detail", "610", 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("610", detail.getStringExtra("sid"));
        assertEquals(1, detail.getIntExtra("shop_type", -1));

        // With video ads on (config "video_ad" 1) the page's callback runs once the reward video has closed.
        PreferenceUtils.put(app, "video_ad", 1);
        FreeGetActivityTest.callBridge(bridge, "videoAd", "{\"coins\":3}", "onVideoDone");
        // The expected script wraps the JSON argument in a call to the callback name the page
        // passed, "onVideoDone".
        TestBackend.await(() -> "javascript:onVideoDone({\"coins\":3})".equals(web.getLastEvaluatedJavascript()));
    }

    /** A web tab as the main screen adds one for a bottom button the server configures. */
    private static ActivityController<FragmentActivity> hostWebTab(String pageUrl) {
        // The fragment takes its page from the button's pageUrl, and the title is set only so the
        // bean resembles a server-configured one.
        BottomButtonBean button = new BottomButtonBean();
        button.setTitle("充值");
        button.setPageUrl(pageUrl);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new H5Fragment(button), "tab").commitNow();
        return host;
    }

    private static H5Fragment webTab(ActivityController<FragmentActivity> host) {
        return (H5Fragment) host.get().getSupportFragmentManager().findFragmentByTag("tab");
    }

    @Test
    public void webTabComesBackWithItsPageWhenTheSystemRecreatesIt() throws Exception {
        TestBackend.start();
        ActivityController<FragmentActivity> host = hostWebTab(AppUtils.getOrderHelpUrl());
        // recreate destroys and rebuilds the host, and the fragment manager restores the tab,
        // which is why it is looked up by tag again.
        host.recreate();
        String loaded = shadowOf(webTab(host).mWebView).getLastLoadedUrl();
        // The check uses startsWith, so the reloaded URL may carry more text after the link and
        // still pass.
        assertTrue(loaded, loaded.startsWith(AppUtils.getOrderHelpUrl()));
    }

    @Test
    public void pullingAWebTabWithoutAPageEndsTheRefresh() throws Exception {
        TestBackend.start();
        // With an empty pageUrl the tab loads no URL at all.
        H5Fragment tab = webTab(hostWebTab(""));
        assertNull(shadowOf(tab.mWebView).getLastLoadedUrl());
        tab.mRefreshLayout.autoRefresh();
        // Five seconds of looper time lets the refresh layout's timed steps run, and a state of
        // None means the pull has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, tab.mRefreshLayout.getState());
    }

    @Test
    public void webTabTellsThePageTheStatusBarHeight() throws Exception {
        TestBackend.start();
        H5Fragment tab = webTab(hostWebTab(AppUtils.getOrderHelpUrl()));
        Object bridge = shadowOf(tab.mWebView).getJavascriptInterface("base");
        int statusBar = AppUtils.getStatusBarHeight(tab.getContext());
        // This guard makes sure the two heights differ, so the bridge's answer proves it returns
        // the status-bar height and not the navigation-bar height.
        assertTrue(statusBar != AppUtils.getNavBarHeight(tab.getContext()));
        assertEquals(statusBar, FreeGetActivityTest.callBridge(bridge, "getStatusBarHeight"));
    }
}
