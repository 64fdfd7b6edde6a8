/*
 * Draws a toggle from two pieces of state: mChecked picks the track colour at once, and mProgress
 * is moved between 0 and 1 by a 200 ms animator to slide the knob. A tap goes through performClick
 * to setChecked, which starts the animation and calls the listener. Calls from code take the same
 * path, so the listener hears them too.
 */
package com.pq.zc.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pq.zc.core.R;

/**
 * A toggle switch: a rounded track, theme-coloured when on and light grey when off, with a white
 * knob that slides right when on. A tap toggles it and tells the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    /** Knob position: 0 at the left (off) to 1 at the right (on). */
    private float mProgress;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mOnColor;
    private final int mOffColor;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = context.getResources().getColor(R.color.custom_theme);
        mOffColor = context.getResources().getColor(R.color.lightgray);
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Returns early when the state is unchanged, so the listener hears only real changes and a
     * running animation is not restarted.
     */
    public void setChecked(boolean checked) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        // Cancelling first and starting from the current mProgress lets a quick second tap reverse
        // the knob from where it is, with no jump.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, checked ? 1f : 0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!mChecked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set size it is 50 by 28 dp.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent sets an exact size or a smaller limit;
        // at density 2 the default is 100 by 56 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mChecked ? mOnColor : mOffColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // With a 100 by 56 track the radius is 28 and the knob radius 22.4, and cx runs from 28 at
        // progress 0 to 72 at 1, which keeps the knob inside the rounded ends.
        float knobRadius = radius * 0.8f;
        float cx = left + radius + (w - 2 * radius) * mProgress;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }
}
