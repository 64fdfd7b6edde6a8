/*
 * Wraps a Dialog around a single content view set through setView, and routes window setup,
 * back-key handling and an entry animation through it. The size, gravity, dim and fullscreen
 * setters change the dialog's window directly. setAnimation and setKeyCancelable only store values
 * that show and onBackPressed read later.
 */
package com.pq.zc.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;

import com.pq.zc.core.view.dialog.anim.AnimStyle;

/**
 * Dialog holding one content view. The size, gravity and dim setters write the window attributes
 * at once, so they may be called before or after show.
 */
public class DialogWrapper extends Dialog {

    /**
     * Kept so hideView, setOnClick and show can reach the content; they do nothing while it is
     * null.
     */
    private View view;
    private AnimStyle animStyle;
    private int animDuration;
    /**
     * True by default, so the back key closes the dialog until setKeyCancelable(false) is called.
     */
    private boolean keyCancelable = true;

    public DialogWrapper(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public void setWidth(int width) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setDimAmount(float amount) {
        // The dim amount only darkens what is behind while FLAG_DIM_BEHIND is set, so the flag is
        // added each time.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(amount);
    }

    /** The effect is played on the content view each time the dialog is shown. */
    public void setAnimation(AnimStyle style, int duration) {
        this.animStyle = style;
        this.animDuration = duration;
    }

    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Back key only; kept apart from Dialog.setCancelable, which would also stop outside taps.
     */
    public void setKeyCancelable(boolean cancelable) {
        this.keyCancelable = cancelable;
    }

    public void setShowListener(DialogInterface.OnShowListener listener) {
        setOnShowListener(listener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Looks only inside the content view; a missing id or no content view is ignored rather than
     * failing.
     */
    public void hideView(@IdRes int resId) {
        View target = view == null ? null : view.findViewById(resId);
        if (target != null) {
            target.setVisibility(View.GONE);
        }
    }

    public void setOnClick(@IdRes int resId, View.OnClickListener listener) {
        View target = view == null ? null : view.findViewById(resId);
        if (target != null) {
            target.setOnClickListener(listener);
        }
    }

    @Override
    public void show() {
        // The animation starts after super.show, so the content view is attached, and it is
        // replayed on every show.
        super.show();
        if (animStyle != null && view != null) {
            animStyle.start(view, animDuration);
        }
    }

    @Override
    public void onBackPressed() {
        // When back is blocked the event is dropped, yet outside taps still follow
        // setOutsideCancelable.
        if (keyCancelable) {
            super.onBackPressed();
        }
    }
}
