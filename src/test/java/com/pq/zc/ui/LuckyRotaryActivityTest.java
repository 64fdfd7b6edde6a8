/*
 * Tests the prize wheel LuckyRotaryActivity against the backend set up by TestAccount.prepare. A
 * logged-in draw must stop on the prize the server chose and show up in the records screen, and a
 * logged-out visitor is asked to log in. setUp swaps the OkHttpClient held by OkHttpUtils for a
 * copy whose interceptor records the answer to the draw request, so the test can compare the wheel
 * with the server's choice. tearDown puts the saved client back so later tests use the original.
 */
package com.pq.zc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.bean.user.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;
import java.lang.reflect.Field;
import java.time.Duration;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckyRotaryActivityTest {
    private BackendServer backend;
    /** The backend's answer to the draw, as it went to the app. */
    private volatile String drawReply;

    /**
     * The client held before setUp, which tearDown restores.
     */
    private OkHttpClient appClient;

    /** The app's client, watched: the one okhttputils keeps is swapped for one that also reads the draw's answer. */
    private static Field clientField() throws Exception {
        // The client lives in a private field of OkHttpUtils and is reached by reflection.
        Field field = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void setUp() throws Exception {
        backend = TestAccount.prepare();
        appClient = OkHttpUtils.getInstance().getOkHttpClient();
        // newBuilder keeps the app client's settings and interceptors and adds one more after
        // them.
        clientField().set(OkHttpUtils.getInstance(), appClient.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().url().toString().endsWith("/act/bag/turn")) {
                // peekBody copies up to 1 << 16 = 65536 bytes without consuming the body, so the
                // app still reads the full answer.
                drawReply = response.peekBody(1 << 16).string();
            }
            return response;
        }).build());
    }

    @After
    public void tearDown() throws Exception {
        clientField().set(OkHttpUtils.getInstance(), appClient);
    }

    @Test
    public void theWheelStopsAtThePrizeTheServerDrewAndTheRecordsShowIt() throws Exception {
        UserBean user = TestAccount.login(backend);
        LuckyRotaryActivity activity = Robolectric.buildActivity(LuckyRotaryActivity.class).setup().get();
        // Waits for the prize data and all eight names, of which index 7 is the last to fill.
        TestAccount.await(() -> activity.prizeBean != null && activity.prizeNames[7] != null);
        // The logged-in account starts with three spins.
        assertEquals(3, activity.spinsLeft);

        activity.findViewById(R.id.rotary_btn).performClick();
        assertTrue(activity.mRotaryView.isRotating());
        // The second supplier builds the failure message from the reply, the spin count and the
        // latest toast.
        TestAccount.await(() -> drawReply != null && activity.spinsLeft == 2,
                () -> drawReply + " " + activity.spinsLeft + " " + ShadowToast.getTextOfLatestToast());
        JSONObject drawn = JSON.parseObject(drawReply).getJSONObject("data");
        // ctype 1 marks a cash prize, which changes both what shows after the stop and the name in
        // the records.
        boolean cash = drawn.getIntValue("ctype") == 1;
        // targetIndex is the slot the wheel is aiming for, and it has to carry the name the server
        // drew.
        assertEquals(drawn.getString("sname"), activity.prizeNames[activity.targetIndex]);

        // five seconds after the tap the wheel stops there, a second later the prize shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(!activity.mRotaryView.isRotating());
        if (cash) {
            // A cash prize opens LuckyRotaryKefuActivity, and any other prize shows a dialog.
            assertEquals(LuckyRotaryKefuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } else {
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyRotaryRecordActivity.class).putExtra("phone", user.getPhone());
        LuckyRotaryRecordActivity records = Robolectric.buildActivity(LuckyRotaryRecordActivity.class, intent).setup().get();
        TestAccount.await(() -> records.prizes != null && records.prizes.size() == 1);
        // A cash prize is listed in the records under the fixed cash-envelope name instead of the
        // drawn name.
        assertEquals(cash ? "现金红包" : drawn.getString("sname"), records.prizes.get(0).getSname());
    }

    @Test
    public void loggedOutTheDrawAsksToLogIn() throws Exception {
        LuckyRotaryActivity activity = Robolectric.buildActivity(LuckyRotaryActivity.class).setup().get();
        // Without a login the activity shows a dialog as soon as it opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.d_popup_sure).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 3006, and the dialog closes.
        assertEquals(3006, login.requestCode);
        assertTrue(!dialog.isShowing());
    }
}
