/*
 * Spins a six-name LuckyRotaryView, lets the main looper run the spin for a while, asks it to stop
 * at index 4, then gives it time to finish. The listener must see exactly one start and one end,
 * and the wheel must no longer be rotating. The private mAngle field is read by reflection to
 * check where the wheel came to rest.
 */
package com.pq.zc.core.view.rotary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuckyRotaryViewTest {

    @Test
    public void wheelStopsWithTheGivenPrizeUnderThePointer() throws Exception {
        LuckyRotaryView wheel = new LuckyRotaryView(RuntimeEnvironment.getApplication());
        wheel.setNames(new String[]{"a", "b", "c", "d", "e", "f"});
        final List<String> events = new ArrayList<>();
        wheel.setGameListener(new LuckyRotaryView.OnRotateListener() {
            @Override public void onRotateStart() { events.add("start"); }
            @Override public void onRotating() { }
            @Override public void onAnimationEnd() { events.add("end"); }
        });

        wheel.startRotate();
        // 900 ms of looper time lets the spin get going before stopAt is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        wheel.stopAt(4);
        // Five seconds of looper time is allowed for the stop to finish; if it needs longer, the
        // end event and the angle check fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("[start, end]", events.toString());
        assertFalse(wheel.isRotating());
        // mAngle is private, so it is read by reflection; renaming the field breaks this test.
        Field angle = LuckyRotaryView.class.getDeclaredField("mAngle");
        angle.setAccessible(true);
        // six sectors of 60 degrees: sector 4 is at the top when the wheel has turned -240, i.e. 120
        assertEquals(120f, angle.getFloat(wheel), 0.5f);
    }
}
