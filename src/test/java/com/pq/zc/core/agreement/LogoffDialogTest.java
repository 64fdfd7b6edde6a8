/*
 * Checks that LogoffDialog passes a click on its confirm button to the DialogCallback, and that
 * its cancel button closes the dialog without reporting a confirm click. Both dialogs share one
 * callback, which records every event as a string.
 */
package com.pq.zc.core.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import com.pq.zc.core.R;
import com.pq.zc.core.view.dialog.DialogCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoffDialogTest {

    @Test
    public void confirmReachesTheCallerAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        final List<String> events = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            @Override public void onClick(View view) { events.add("click:" + view.getId()); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClose() { events.add("close"); }
        };

        LogoffDialog dialog = new LogoffDialog(activity);
        dialog.setCallback(callback);
        dialog.show();
        // contentView is read directly, and performClick runs the button's listener synchronously.
        dialog.contentView.findViewById(R.id.d_base_sure).performClick();
        // Only the last event is checked, because show may have been recorded before the click.
        assertEquals("click:" + R.id.d_base_sure, events.get(events.size() - 1));

        // The list is cleared so the cancel case sees only its own dialog's events.
        events.clear();
        LogoffDialog second = new LogoffDialog(activity);
        second.setCallback(callback);
        second.show();
        second.contentView.findViewById(R.id.d_base_cancel).performClick();
        assertFalse(second.isShowing());
        // A cancel click may still be reported under its own id; only the confirm id must be
        // absent.
        assertFalse(events.contains("click:" + R.id.d_base_sure));
    }
}
