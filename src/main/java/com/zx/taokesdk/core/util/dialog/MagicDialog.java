/*
 * Dialog that hosts one custom view inside a transparent RelativeLayout. Chained setters record
 * the size, gravity, dim, margins and entrance effect. onCreate writes the window values into the
 * window attributes and attaches the view on the first show, while onStart reattaches it on later
 * shows once a dismiss has detached it. A show listener plays the chosen effect on the container.
 * A dismiss listener detaches the view so it can be added again.
 */
package com.zx.taokesdk.core.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class MagicDialog extends Dialog implements DialogInterface, DialogInterface.OnDismissListener {

    private Context mContext;

    private View mView;
    private RelativeLayout mLayout;
    private RelativeLayout.LayoutParams mLp;
    private WindowManager.LayoutParams mParams;
    /**
     * Defaults stay in place unless the setters change them. They reach the window only in
     * onCreate, so size, gravity and dim set after the first show are not applied.
     */
    private int mWidth    = WindowManager.LayoutParams.MATCH_PARENT;
    private int mHeight   = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mGravity  = Gravity.CENTER;
    private float mDimAmount      = 0.7f;
    private int   mDuration       = 200;
    private EffectType mEffect    = EffectType.FadeIn;

    public MagicDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MagicDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams.width = mWidth;
        mParams.height = mHeight;
        mParams.gravity = mGravity;
        mParams.dimAmount = mDimAmount;
        // RGBA_8888 gives the window per-pixel alpha for the transparent container.
        mParams.format = PixelFormat.RGBA_8888;
        getWindow().setAttributes(mParams);
        // Requires setCustomView beforehand and the view to have no parent; onDismiss removes it
        // and onStart adds it again on a later show.
        mLayout.addView(mView, mLp);
    }

    private void init() {
        // mParams is read from the window here, so that onCreate can overwrite width, height,
        // gravity and dim on it.
        mParams = this.getWindow().getAttributes();
        mLayout = new RelativeLayout(mContext);
        mLayout.setBackgroundColor(Color.TRANSPARENT);
        this.setContentView(mLayout);
        // The custom view fills the container and is centred. setMargins and setMargin change
        // these shared params, which are used whenever the view is added.
        mLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These are the default show and dismiss listeners. onShow and onDismiss replace them,
        // because a Dialog keeps one of each.
        setOnShowListener(dialog -> start(mEffect));
        setOnDismissListener(this);
    }

    public MagicDialog setCustomView(int resId){
        View customView = View.inflate(mContext, resId, null);
        return setCustomView(customView);
    }

    public MagicDialog setCustomView(View view) {
        mView = view;
        // Removing old children lets a new view replace the previous one. The new view is attached
        // later, in onCreate or onStart.
        if (mLayout.getChildCount() > 0){
            mLayout.removeAllViews();
        }
        return this;
    }

    /**
     * Needs setCustomView first, because the background is set on mView directly.
     */
    public MagicDialog setBackgroundCorner(int color, float corner) {
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setCornerRadius(corner);
        gd.setColor(color);
        mView.setBackground(gd);
        return this;
    }

    public MagicDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public MagicDialog setWidth(int width){
        mWidth = width;
        return this;
    }

    public MagicDialog setHeight(int height){
        mHeight = height;
        return this;
    }

    /** BaseEffects **/
    private void start(EffectType type) {
        BaseEffects animator = type.getAnimator();
        // -1 keeps the animator's own duration; any other value is made positive, for example -300
        // becomes 300 ms.
        if (mDuration != -1) {
            animator.setDuration(Math.abs(mDuration));
        }
        // Animating the container makes the effect cover the custom view together with its
        // margins.
        animator.start(mLayout);
    }

    public MagicDialog setMargins(int left, int top, int right, int bottom) {
        mLp.setMargins(left, top, right, bottom);
        return this;
    }

    public MagicDialog setMargin(int value) {
        mLp.setMargins(value, value, value, value);
        return this;
    }

    public MagicDialog withEffect(EffectType effectType, int duration) {
        this.mEffect = effectType;
        this.mDuration = duration;
        return this;
    }

    public MagicDialog dimAmount(float value) {
        this.mDimAmount = value;
        return this;
    }

    public MagicDialog onClick(int viewId, View.OnClickListener listener) {
        View view = mView.findViewById(viewId);
        if (view != null){
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Unlike onClick, this throws a NullPointerException when the id is not found in the custom
     * view.
     */
    public MagicDialog attachOnClickListener(int viewId, View.OnClickListener listener) {
        mView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    //点击关闭弹窗
    public MagicDialog withClose(int id) {
        View view = mView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> MagicDialog.this.dismiss());
        }
        return this;
    }

    //后退键取消
    public MagicDialog isCancelable(boolean value) {
        // With false, back events with repeat count 0 are consumed, and repeats fall through while
        // setCancelable(false) still blocks cancelling. With true, no listener is installed and
        // any earlier one stays.
        setCancelable(value);
        if (!value) {
            setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getRepeatCount() == 0) {
                    return !value;
                }
                return false;
            });
        }
        return this;
    }

    //点击屏幕取消
    public MagicDialog isCancelableOnTouchOutside(boolean value) {
        this.setCanceledOnTouchOutside(value);
        return this;
    }

    public MagicDialog canTouchableBehind(boolean value) {
        if (value) {
            // FLAG_NOT_TOUCHABLE passes every touch to the windows behind. This method only sets
            // the flag and never clears it.
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        return this;
    }

    public MagicDialog onShow(DialogInterface.OnShowListener listener) {
        this.setOnShowListener(listener);
        return this;
    }

    public MagicDialog onDismiss(DialogInterface.OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    /**
     * onCreate runs on the first show only, so a custom view detached by an earlier dismiss is
     * added back here on each later show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mView.getParent() == null) mLayout.addView(mView, mLp);
    }

    /**
     * Detaches the custom view so a later show can add it again; throws if the view has no
     * parent.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ViewGroup parent = (ViewGroup) mView.getParent();
        parent.removeView(mView);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
