package com.pq.zc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.config.AppConfig;
import com.pq.zc.core.util.PreferenceUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.cell.BannerCell;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The template page, the home tab's first page on a restricted launch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTJFragmentTest {

    /**
     * Kept so tearDown can destroy the activity the test built.
     */
    private ActivityController<FragmentActivity> screen;

    @After
    public void tearDown() {
        // launchMode is static, so it would stay 5 for later tests in the same run.
        AppConfig.launchMode = 0;
        // the page's later replies must not reach the next test's views
        screen.pause().stop().destroy();
    }

    /**
     * Holiday and remote templates are taken only for versions 6114 to 6116; the remote one falls
     * back to the local template, the holiday one to the remote, and its deadline is then cleared.
     * A template taken is built with the backend's banners and goods.
     */
    @Test
    public void templateVersionWindow() throws Exception {
        HomeTJFragment tj = open();
        Context app = RuntimeEnvironment.getApplication();

        RemoteTemplateCallback remote = new RemoteTemplateCallback(tj);
        // Each load runs to its first goods page before the next starts: a later reply of an earlier
        // load fills that load's coupon card, not the one shown, and moves the page on.
        tj.robArray = null;
        // Version 6113 is below the window, so the remote template is refused and the local one is
        // kept.
        remote.onResponse(template("remote_old", 6113), 0);
        assertEquals("local_home", tj.mTemplate.getString("templateName"));
        // Waits for this load's flash-sale reply and its first goods page before the next load
        // starts.
        TestBackend.await(() -> tj.robArray != null && tj.page > 1);

        tj.robArray = null;
        // 6116, the top of the window, is taken.
        remote.onResponse(template("remote_new", 6116), 0);
        assertEquals("remote_new", tj.mTemplate.getString("templateName"));
        TestBackend.await(() -> tj.robArray != null && tj.page > 1);
        // The banner card holds one carousel cell with a cell per banner.
        BannerCell carousel = (BannerCell) tj.engine.getCardById("banner").getCells().get(0);
        assertEquals(tj.bannerList.size(), carousel.mCells.size());
        // Under its title cell.
        assertEquals(tj.robArray.length() + 1, tj.engine.getCardById("rob").getCells().size());
        // The first goods page fills the coupon card with 20 or more cells.
        assertTrue(tj.engine.getCardById("coupon").getCells().size() >= 20);

        HolidayTemplateCallback holiday = new HolidayTemplateCallback(tj);
        // One day ahead: 86400000 ms is 24 hours.
        long deadline = System.currentTimeMillis() + 86400000L;
        // 6114, the bottom of the window, is taken, and its deadline is stored.
        holiday.onResponse(holiday("holiday_new", 6114, deadline), 0);
        assertEquals("holiday_new", tj.mTemplate.getString("templateName"));
        assertEquals(deadline, PreferenceUtils.getLong(app, "holiday_deadline", -1));

        // 6117 is above the window: the deadline is cleared to 0 and the page falls back to the
        // remote template.
        holiday.onResponse(holiday("holiday_newer", 6117, deadline), 0);
        assertEquals(0, PreferenceUtils.getLong(app, "holiday_deadline", -1));
        // The fallback comes from a later reply, so it is awaited.
        TestBackend.await(() -> !name(tj.mTemplate).equals("holiday_newer"));
        // The remote template may itself fall back to the local one, so either name is accepted.
        assertTrue(name(tj.mTemplate).startsWith("local") || name(tj.mTemplate).startsWith("remote"));
    }

    /** One to three flash-sale goods are all shown. */
    @Test
    public void shortRobReplyIsShown() throws Exception {
        HomeTJFragment tj = open();
        // The first two goods of the first load.
        JSONArray two = new JSONArray().put(tj.robArray.get(0)).put(tj.robArray.get(1));
        tj.robArray = null;
        new RobLoadCallback(tj).onResponse(envelope(two.toString()), 0);
        TestBackend.await(() -> tj.robArray != null && tj.page > 1);
        assertEquals(2, tj.robArray.length());
        // Two goods plus the title cell.
        assertEquals(3, tj.engine.getCardById("rob").getCells().size());
    }

    /** A flash-sale reply that is no list takes the placeholder and the page is built. */
    @Test
    public void malformedRobReplyShowsPlaceholder() throws Exception {
        HomeTJFragment tj = open();
        tj.robArray = null;
        // An object where a list is expected.
        new RobLoadCallback(tj).onResponse(envelope("{}"), 0);
        TestBackend.await(() -> tj.robArray != null && tj.page > 1);
        // The placeholder leaves robArray empty but not null, so the wait above ends.
        assertEquals(0, tj.robArray.length());
    }

    /** A banner reply that is no list still goes on to the video and flash-sale steps. */
    @Test
    public void malformedBannerReplyGoesOn() throws Exception {
        HomeTJFragment tj = open();
        tj.robArray = null;
        new BannerLoadCallback(tj).onResponse(envelope("{}"), 0);
        TestBackend.await(() -> tj.robArray != null && tj.page > 1);
        // The flash-sale goods still arrive after the banner step fails.
        assertTrue(tj.robArray.length() > 0);
    }

    /** A flash-sale reply that comes after the page has gone is dropped. */
    @Test
    public void robReplyAfterThePageIsGone() throws Exception {
        HomeTJFragment tj = open();
        Fragment home = tj.getParentFragment();
        // The home fragment is removed before the reply comes; the test passes as long as handling
        // it does not throw.
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        new RobLoadCallback(tj).onResponse(envelope(tj.robArray.toString()), 0);
    }

    /** The home tab on a restricted launch, its first load run to its first goods page. */
    private HomeTJFragment open() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // What the Application sets up: Tangram's image loading.
        if (!TangramBuilder.isInitialized()) {
            TangramBuilder.init(app, new IInnerImageSetter() {
                @Override
                public <I extends ImageView> void doLoadImageUrl(I view, String url) {
                }
            }, ImageView.class);
        }
        // Today's holiday check is done and found none, so the page starts from the remote template.
        PreferenceUtils.put(app, "holiday_today", System.currentTimeMillis());
        // Restricted launch; tearDown resets it.
        AppConfig.launchMode = 5;
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        MainFragment home = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The first page exists only once the pager has added it.
        TestBackend.await(() -> page(home) != null);
        HomeTJFragment tj = (HomeTJFragment) page(home);
        // A load that builds no coupon card ends without a second goods page, so the wait also
        // stops there.
        TestBackend.await(() -> tj.robArray != null && (tj.page > 1 || tj.engine.getCardById("coupon") == null));
        return tj;
    }

    private static String envelope(String data) {
        return "{\"code\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static Fragment page(MainFragment home) {
        // Position 0 in the tag form android:switcher:<pager id>:<position>.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + home.mViewPager.getId() + ":0");
    }

    private static String name(JSONObject template) {
        return template.optString("templateName");
    }

    /** The local template's cards under another name and version. */
    private static String template(String name, int versionCode) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Read as UTF-8 so the template's Chinese text is kept.
        try (Scanner in = new Scanner(app.getResources().openRawResource(R.raw.local_home), "UTF-8")) {
            // The \A delimiter makes the whole stream one token.
            JSONObject template = new JSONObject(in.useDelimiter("\\A").next());
            template.put("templateName", name);
            template.put("versionCode", versionCode);
            return template.toString();
        }
    }

    /** The holiday template reply, in the server's envelope. */
    private static String holiday(String name, int versionCode, long deadline) throws Exception {
        Map<String, Object> bean = new HashMap<>();
        bean.put("deadline", deadline);
        // templateData is a string, so the template travels as JSON text inside the envelope.
        bean.put("templateData", template(name, versionCode));
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("code", 1);
        envelope.put("msg", "ok");
        envelope.put("data", bean);
        return JSON.toJSONString(envelope);
    }
}
