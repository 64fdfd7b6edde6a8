/*
 * Walks the launch flow of SplashActivity under Robolectric, started as the launcher starts it.
 * The agreement dialog shown on setup decides the path. Agreeing leads, after the backend's launch
 * reply, to an ad screen whose class is read from the started intent, and after its countdown to
 * MainActivity. Disagreeing finishes the splash without starting anything.
 */
package com.shop.coupon.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.pq.zc.core.R;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.main.MainActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.server();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void agreeingShowsTheSplashAdThenTheMainScreen() throws Exception {
        // The launcher intent (ACTION_MAIN with CATEGORY_LAUNCHER) matches the way the system
        // starts the app.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.d_argu_agree).performClick();
        // the launch status comes from the backend, then the splash ad screen opens
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent adScreen = shadowOf(splash).getNextStartedActivity();
        // The ad screen's class is resolved at run time from the intent, so the test does not fix
        // which activity the splash chooses.
        Class<? extends Activity> adClass = Class.forName(adScreen.getComponent().getClassName()).asSubclass(Activity.class);
        Activity ad = Robolectric.buildActivity(adClass, adScreen).setup().get();
        // the stand-in ad counts down and closes; the splash then opens the main screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The choice is remembered: isAgreed reports true for the splash's context afterwards.
        assertTrue(SplashActivity.isAgreed(splash));
        // A further idle lets the ad screen finish once the splash has moved on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.d_argu_disagree).performClick();
        assertTrue(splash.isFinishing());
        // After a refusal, no activity is started at all.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
