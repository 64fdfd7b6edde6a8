/*
 * Base class for SDK pop-ups. Each constructor fills the size fields, inflates the subclass layout
 * into view, and wraps it in a MagicDialog. That dialog is set up from overridable hooks for size,
 * effect, gravity, dim and cancel rules. A single IMagicEvent receiver gets the show, close, back
 * and click callbacks. The receiver is read each time a callback fires, so it can be attached
 * after construction. Subclasses supply getLayoutId, wire views through find, addOnClick and
 * withClose, and then call show or cancel.
 */
package com.zx.taokesdk.core.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.util.Util;

public abstract class IDialog implements DialogInterface.OnKeyListener {
    private Activity mActivity;
    private Context mContext;
    public View view;
    private MagicDialog mDialog;
    /**
     * Single receiver for show, close, back and click callbacks. Every call site checks it for
     * null, so a dialog without one still works, and addMagicEvent replaces any earlier receiver.
     */
    public IMagicEvent event;
    /**
     * initData fills these from TaoKeUtil and Util before the layout is inflated, so initView
     * overrides can already size views from them.
     */
    public int width;
    public int height;
    public int icsize;


    /**
     * Overridable hooks run from the constructor, so subclass overrides execute before the
     * subclass's own field initializers. The order initData, initView, initDialog matters because
     * initDialog hands the inflated view to the dialog.
     */
    public IDialog(Context context) {
        mContext = context;
        initData();
        initView();
        initDialog();
    }

    /**
     * The varargs reach initData unchanged and the base version ignores them. An override that
     * reads them cannot yet rely on its own subclass fields.
     */
    public IDialog(Context context, Object... data) {
        mContext = context;
        initData(data);
        initView();
        initDialog();
    }

    public IDialog(Activity activity) {
        mActivity = activity;
        mContext = activity;
        initData();
        initView();
        initDialog();
    }

    public IDialog(Activity activity, Object... data) {
        mActivity = activity;
        mContext = activity;
        initData(data);
        initView();
        initDialog();
    }

    /**
     * MagicDialog applies the width and height in its onCreate, so an override only has to return
     * its value by the time initDialog runs.
     */
    protected int getWidth() {
        return TaoKeUtil.getWidth();
    }

    protected int getHeight() {
        return TaoKeUtil.getHeight();
    }

    protected Context getContext() {
        return mContext;
    }

    protected Resources getResource() {
        return mContext.getResources();
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected EffectType withEffect() {
        return EffectType.FadeIn;
    }

    /**
     * Entrance animation length in milliseconds. MagicDialog treats -1 as keeping the animator's
     * own duration and otherwise uses the absolute value.
     */
    protected int setDuration() {
        return 500;
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 0.5 overrides MagicDialog's own 0.7 default for the dim behind the window.
     */
    protected float setDimamount() {
        return 0.5f;
    }

    protected abstract int getLayoutId();

    /**
     * Falls back to TaoKeUtil's context when none was given. If both are null or inflation throws,
     * view stays null and find returns null for every id.
     */
    protected void initView() {
        try {
            if (mContext == null) {
                mContext = TaoKeUtil.getContext();
            }
            if (mContext != null) {
                view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            }
        } catch (Exception e) {

        }
    }

    protected void initData(Object... datas) {
        width = TaoKeUtil.getWidth();
        height = TaoKeUtil.getHeight();
        // For the Context constructors mContext may still be null here, because the TaoKeUtil
        // fallback only runs later, in initView.
        icsize = Util.getIconSize(mContext);
    }

    protected void initDialog() {
        try {
            mDialog = new MagicDialog(mContext, R.style.TKDialog_Transparent);
            mDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // Below KitKat the window goes fullscreen. From KitKat on it instead draws under
            // translucent status and navigation bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            mDialog.setCustomView(view)
                    .setWidth(getWidth())
                    .setHeight(getHeight())
                    .withEffect(withEffect(), setDuration())
                    .setGravity(setGravity())
                    .dimAmount(setDimamount())
                    .isCancelable(isCancelable())
                    .canTouchableBehind(isBehindTouchable())
                    .isCancelableOnTouchOutside(isCancelableOnTouchOutside())
                    .onShow(dialog -> {
                        if (event != null) {
                            event.onShow();
                        }
                        onShow();
                    })
                    .onDismiss(dialog -> {
                        // The subclass hook runs before the event hears onClose.
                        onCanceled();
                        if (event != null) {
                            event.onClose();
                        }
                    });
            // Set after isCancelable, so this listener supersedes the one isCancelable(false)
            // installed, because a Dialog keeps only one key listener.
            mDialog.setOnKeyListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    protected boolean isCancelable() {
        return false;
    }

    protected boolean isBehindTouchable() {
        return false;
    }

    public void addMagicEvent(IMagicEvent event) {
        this.event = event;
    }

    public void addOnClick(View view, final int id) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (event != null) {
                    event.onClick(v, id);
                }
            });
        }
    }

    public void addOnClick(@IdRes int resId, final int id) {
        View view = find(resId);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (event != null) {
                    event.onClick(v, id);
                }
            });
        }
    }

    public void addOnTouch(View view, final int id) {
        if (view != null) {
            // Fires only on ACTION_UP and returns true for every event, so the view consumes the
            // whole gesture and its own click handling never runs. The lambda parameter shadows
            // the field, hence this.event.
            view.setOnTouchListener((v, event) -> {
                if (this.event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    this.event.onClick(v, id);
                }
                return true;
            });
        }
    }

    protected void addOnBackListener() {
        if (mDialog != null) {
            mDialog.setOnKeyListener(this);
        }
    }

    protected <T extends View> T find(int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    public void show() {
        try {
            if (mDialog != null) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    protected void onShow() {
    }

    protected void onCanceled() {
    }

    protected void handle() {
    }

    /**
     * new Handler() binds to the calling thread's Looper. On a thread without one the constructor
     * throws, and the catch drops the delayed handle call.
     */
    protected void onHandler(int time) {
        try {
            new Handler().postDelayed(() -> handle(), time);
        } catch (Exception e) {
        }
    }

    protected void withClose(int id) {
        if (mDialog != null) {
            mDialog.withClose(id);
        }
    }

    /**
     * Margins are fractions of the container size as WindowManager.LayoutParams defines them; for
     * example, 0.1f offsets the window by a tenth of the width.
     */
    protected void setMargins(float x, float y) {
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.horizontalMargin = x;
                params.verticalMargin = y;
                window.setAttributes(params);
            }
        }
    }

    protected void setBackground(Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public void onClicked(View v, int id) {
        if (this.event != null) {
            this.event.onClick(v, id);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only back key-down is handled. The event hears onBack, and returning !isCancelable()
        // consumes the key when the dialog is not cancelable: with the default false this returns
        // true, so back never closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.event != null) {
                this.event.onBack();
            }
            return !isCancelable();
        }
        return false;
    }
}
