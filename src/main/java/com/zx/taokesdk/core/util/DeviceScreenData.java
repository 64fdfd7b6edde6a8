package com.zx.taokesdk.core.util;

import com.zx.taokesdk.TaoKeUtil;

/**
 * The screen's sizes the SDK's views lay out by: width, status bar and icon size, in px.
 */
public class DeviceScreenData {
    private static DeviceScreenData mInstance;

    public final int width;
    public final int statusbar;
    public final int icsize;

    /**
     * Read once, on the first getInstance; later size changes, such as rotation, are not picked
     * up.
     */
    private DeviceScreenData() {
        width = TaoKeUtil.getWidth();
        statusbar = Util.getStatusBarHeight(TaoKeUtil.getContext());
        // One tenth of the screen width, as Util.getIconSize works it out.
        icsize = Util.getIconSize(TaoKeUtil.getContext());
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized DeviceScreenData getInstance() {
        if (mInstance == null) mInstance = new DeviceScreenData();
        return mInstance;
    }
}
