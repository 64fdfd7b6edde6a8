package com.pq.zc.core.agreement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Drop-down menu under an anchor view. While it shows, the activity's window is dimmed to the
 * background alpha; an outside tap closes it and restores the window.
 */
public class MenuPopup {

    private final Activity activity;
    private final View contentView;
    private PopupWindow popupWindow;
    private View anchor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.NO_GRAVITY;
    private int offsetX;
    private int offsetY;
    private float backgroundAlpha = 1f;

    public MenuPopup(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Alpha of the activity's window while the menu shows, 0 to 1. */
    public void setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    public void show() {
        // With no anchor there is nowhere to drop down, and a finishing activity cannot show a
        // window; either way nothing happens.
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        // The callers reuse one content view for every popup they build, so it leaves the last one.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // A new window on every show, so settings changed since the last show apply; focusable, so
        // it takes key and touch focus.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background drawable lets outside taps and the back key dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Every dismiss, by an outside tap or by dismiss(), restores the window to full opacity.
        popupWindow.setOnDismissListener(() -> dimWindow(1f));
        // Dimmed before showing, so the popup appears over the already dimmed window.
        dimWindow(backgroundAlpha);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY, gravity);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void dimWindow(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
