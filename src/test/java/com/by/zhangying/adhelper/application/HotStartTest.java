package com.by.zhangying.adhelper.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.pq.zc.core.base.TestBackend;
import com.pq.zc.ui.InfoActivity;
import com.shop.coupon.resources.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HotStartTest {

    /** The app goes to the background for the given time and comes back; returns what it started. */
    private static Intent backgroundFor(Duration away) throws Exception {
        return backgroundFor(away, false);
    }

    /** As above; with launcherAgain the launcher is created once more while the screen is shown. */
    private static Intent backgroundFor(Duration away, boolean launcherAgain) throws Exception {
        TestBackend.start();
        ActivityController<InfoActivity> screen = Robolectric.buildActivity(InfoActivity.class).setup();
        // Consumes what the first screen started, so the final read returns only what coming back
        // starts.
        shadowOf(screen.get()).getNextStartedActivity();
        if (launcherAgain) {
            // Created but never resumed; the splash must still follow the return.
            Robolectric.buildActivity(SplashActivity.class).create();
        }
        // Pause and stop put the app in the background.
        screen.pause().stop();
        // the tracker measures the time away on the wall clock: the app went away that long ago
        ((RequestApplication) screen.get().getApplication()).lastActiveMillis -= away.toMillis();
        screen.start().resume();
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void backAfterLongerThanTheDelayShowsTheSplashAd() throws Exception {
        // Per these tests the delay lies between 30 s and 4 minutes.
        Intent started = backgroundFor(Duration.ofMinutes(4));
        assertEquals(SplashRequestActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launcherCreatedAgainWhileAScreenIsShownStillShowsTheSplashAd() throws Exception {
        Intent started = backgroundFor(Duration.ofMinutes(4), true);
        assertEquals(SplashRequestActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backAfterAShortWhileShowsNone() throws Exception {
        assertNull(backgroundFor(Duration.ofSeconds(30)));
    }
}
