/*
 * Runs GoodsPushMsgActivity under Robolectric against a local backend and checks paged loading,
 * the tap into the detail screen, an empty answer and an unreachable host. The list fills
 * asynchronously, so each test waits on the adapter or on the empty view's text through
 * TestBackend.await before asserting. backendWith serves an edited copy of the goods data from a
 * second server and redirects the app's hosts to it, so a test that calls it has to stop that
 * server itself.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.core.net.HostRedirect;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pushed goods list (xp goods, 30 a page) as the app opens it: paging, tap, empty answer, backend down. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPushMsgActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from the shared backend, and a test that needs other data then
        // replaces the host redirect itself.
        TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Points the app's hosts back at the shared backend.
        TestBackend.start();
    }

    private static GoodsPushMsgActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPushMsgActivity.class);
        // setup() takes the activity through create, start and resume, so its first request may
        // already be in flight when this returns.
        return Robolectric.buildActivity(GoodsPushMsgActivity.class, intent).setup().get();
    }

    private static String emptyText(GoodsPushMsgActivity activity) {
        // Both failure tests tell an empty answer from a network failure only by this text in the
        // adapter's empty layout.
        return ((TextView) activity.adapter.getEmptyLayout().findViewById(com.pq.zc.core.R.id.recyc_list_empty_text)).getText().toString();
    }

    /** A second backend on a copy of the data file with its goods edited; the app's hosts point at it. */
    private static BackendServer backendWith(Consumer<JSONArray> edit) throws Exception {
        // The path is relative to the working directory the tests run in, and only the "goods"
        // array of the parsed object is handed to the edit.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/goods.json")), StandardCharsets.UTF_8));
        edit.accept(data.getJSONArray("goods"));
        File file = File.createTempFile("goods", ".json");
        // The copy is removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The data property is set only around BackendServer.start and cleared straight after, so
        // it has no effect on any later start.
        System.setProperty("backend.data", file.getPath());
        // Port 0 lets the system pick a free port, which port() then reports for the redirect.
        BackendServer backend = BackendServer.start(0);
        System.clearProperty("backend.data");
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:" + backend.port());
        return backend;
    }

    @Test
    public void loadMoreAppendsTheNextPageAndATapOpensTheDetail() throws Exception {
        // Only Taobao goods are pushed: all 40 goods of the data file made Taobao's give a page of 30, then 10.
        BackendServer all = backendWith(goods -> goods.forEach(g -> ((JSONObject) g).put("platform", "taobao")));
        GoodsPushMsgActivity activity = open();
        // 40 goods at 30 a page give a full first page, and a load-more is needed for the last 10.
        TestBackend.await(() -> activity.adapter.getData().size() == 30);

        // Called directly with the activity's refresh layout, as a pull-up would call it.
        activity.onLoadMore(activity.mRefreshLayout);
        TestBackend.await(() -> activity.adapter.getData().size() == 40);
        // After the two pages have loaded, the page counter reads 3.
        assertEquals(3, activity.page);
        // The server can stop here because the tap below is checked only through the intent it
        // starts.
        all.stop();

        // Robolectric lays nothing out by itself, and without a measure and layout no view holder
        // exists for position 0.
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 1080, 1920);
        activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the first message's numIid as its "sid" extra.
        assertEquals(activity.messages.get(0).getNumIid(), detail.getStringExtra("sid"));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() throws Exception {
        // JSONArray::clear empties the goods array, so the backend answers with no goods.
        BackendServer empty = backendWith(JSONArray::clear);
        try {
            GoodsPushMsgActivity activity = open();
            TestBackend.await(() -> "暂无数据".equals(emptyText(activity)));
            assertEquals(0, activity.adapter.getData().size());
        } finally {
            empty.stop();
        }
    }

    @Test
    public void theBackendDownShowsTheNetworkError() throws Exception {
        // Nothing listens on port 1.
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        GoodsPushMsgActivity activity = open();
        TestBackend.await(() -> "网络出错了".equals(emptyText(activity)));
    }
}
