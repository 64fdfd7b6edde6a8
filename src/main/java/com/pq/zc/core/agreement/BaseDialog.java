/*
 * Base for the app's dialogs. It inflates a subclass's layout, wraps it in a DialogWrapper sized
 * and styled by overridable hooks, and forwards show, close and click events to one
 * DialogCallback. Both constructors run initArgs, initView and initDialog in that fixed order.
 * Subclasses therefore read screen sizes and arguments in initView, and may call hideView or
 * setClickListener only after super.initDialog has created the wrapper. These hooks run inside the
 * superclass constructor, so any subclass field with an initializer is reset after they return;
 * values set in initArgs survive only in fields without one.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;

import com.pq.zc.core.R;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.dialog.DialogCallback;
import com.pq.zc.core.view.dialog.DialogWrapper;
import com.pq.zc.core.view.dialog.anim.AnimStyle;

public abstract class BaseDialog {

    /**
     * The callback is read when each event fires, so one set with setCallback after construction
     * still receives show, close and click events; while it is null, events are dropped.
     */
    public DialogCallback callback;

    private Context context;
    private DialogWrapper dialog;
    public View contentView;
    /**
     * screenWidth, screenHeight and dpUnit are filled in initArgs, before initView runs, and read
     * 0 if used earlier.
     */
    public int screenWidth;
    public int screenHeight;
    public int dpUnit;

    public BaseDialog(Context context, Object... args) {
        this.context = context;
        initArgs(args);
        initView();
        initDialog();
    }

    /**
     * This form passes an empty array to initArgs, so a subclass that reads args[0] must be built
     * through the other constructor.
     */
    public BaseDialog(Context context) {
        this.context = context;
        initArgs();
        initView();
        initDialog();
    }

    /**
     * If the DialogWrapper constructor threw in initDialog, dialog stays null; show and dismiss
     * then do nothing and isShowing reports false.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @CallSuper
    protected void initArgs(Object... args) {
        screenWidth = BaseApplication.getScreenWidth();
        screenHeight = BaseApplication.getScreenHeight();
        dpUnit = AppUtils.getDpUnit(context);
    }

    @CallSuper
    protected void initView() {
        // The layout is inflated with a null parent, so the root's layout_ attributes from XML are
        // ignored; findView depends on this step having run.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    protected void hideView(@IdRes int resId) {
        if (dialog != null) {
            dialog.hideView(resId);
        }
    }

    protected void setClickListener(@IdRes int resId) {
        if (dialog != null) {
            // Every registered id shares this forwarding lambda, so the callback receives the
            // clicked view and must tell views apart itself, for example by tag.
            dialog.setOnClick(resId, (view) -> {
                if (callback != null) {
                    callback.onClick(view);
                }
            });
        }
    }

    protected void setContentBackground(Drawable drawable) {
        if (contentView != null) {
            contentView.setBackground(drawable);
        }
    }

    protected <T extends View> T findView(@IdRes int resId) {
        // contentView is null until initView runs, so calling this earlier throws a
        // NullPointerException.
        return contentView.findViewById(resId);
    }

    protected Context getContext() {
        return context;
    }

    protected Resources getResources() {
        return context.getResources();
    }

    @CallSuper
    protected void initDialog() {
        // Any exception while building or configuring the wrapper is printed and swallowed. The
        // dialog is then left partly configured, or null, instead of failing construction.
        try {
            dialog = new DialogWrapper(context, R.style.Dialog_Transparent);
            // Clearing the decor view's padding lets the content view use the full width and
            // height set below.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setView(contentView);
            dialog.setWidth(getDialogWidth());
            dialog.setHeight(getDialogHeight());
            dialog.setAnimation(getAnimStyle(), getAnimDuration());
            dialog.setGravity(getGravity());
            dialog.setDimAmount(getDimAmount());

            dialog.setOutsideCancelable(isOutsideCancelable());
            dialog.setFullScreen(isFullScreen());
            dialog.setKeyCancelable(isKeyCancelable());

            dialog.setShowListener((DialogInterface.OnShowListener) di -> {
                if (callback != null) {
                    callback.onShow();
                }
            });

            dialog.setDismissListener((DialogInterface.OnDismissListener) di -> {
                if (callback != null) {
                    callback.onClose();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract int getDialogHeight();

    protected abstract int getDialogWidth();

    protected abstract int getLayoutId();

    /**
     * The defaults are: not full screen, not cancelable by key or outside touch, dim 0.5,
     * centered, and a FadeIn animation with duration 500.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isKeyCancelable() {
        return false;
    }

    protected boolean isOutsideCancelable() {
        return false;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getAnimDuration() {
        return 500;
    }

    protected AnimStyle getAnimStyle() {
        return AnimStyle.FadeIn;
    }
}
