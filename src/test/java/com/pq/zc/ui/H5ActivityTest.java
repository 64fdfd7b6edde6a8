package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.center.FreeGetActivityTest;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void webPageLoadsItsLinkAndItsBridgeOpensTheDetailAndCallsBackAfterTheVideo() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        AdHelper.init(app);
        // As OrderCommitActivity opens it.
        Intent intent = new Intent(app, H5Activity.class)
                .putExtra("title", "获取订单号").putExtra("link", AppUtils.getOrderHelpUrl()).putExtra("refresh", true);
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals(AppUtils.getOrderHelpUrl(), web.getLastLoadedUrl());
        assertEquals("获取订单号", activity.mTitle.getText().toString());
        // the full bar goes a second after the page has loaded
        web.getWebViewClient().onPageFinished(activity.mWebView, AppUtils.getOrderHelpUrl());
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        TestBackend.await(() -> activity.mProgressBar.getVisibility() == View.GONE);

        Object bridge = web.getJavascriptInterface("base");
        FreeGetActivityTest.callBridge(bridge, "detail", "610", 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("610", detail.getStringExtra("sid"));
        assertEquals(1, detail.getIntExtra("shop_type", -1));

        // With video ads on (config "video_ad" 1) the page's callback runs once the reward video has closed.
        PreferenceUtils.put(app, "video_ad", 1);
        FreeGetActivityTest.callBridge(bridge, "videoAd", "{\"coins\":3}", "onVideoDone");
        TestBackend.await(() -> "javascript:onVideoDone({\"coins\":3})".equals(web.getLastEvaluatedJavascript()));
    }
}
