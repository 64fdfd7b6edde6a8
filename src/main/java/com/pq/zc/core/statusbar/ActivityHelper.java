package com.pq.zc.core.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Window set-up shared by the app's screens. */
public class ActivityHelper {

    /**
     * Lets the window draw the system bar backgrounds itself, which the status bar colour set by
     * StatusBarHelper needs, and drops the old translucent-status flag that would override it.
     */
    public static void setupWindow(Activity activity) {
        // The flags act on this activity's window only, so each screen has to call this itself.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
