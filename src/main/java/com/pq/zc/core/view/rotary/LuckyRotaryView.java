package com.pq.zc.core.view.rotary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A prize wheel of N equal sectors (N = the longer of names and images, 8 before either is set),
 * sector 0 at the top and the rest clockwise, each with its icon and name. The pointer is at the
 * top: startRotate spins the wheel until stopAt(index) slows it down to land sector index under
 * the pointer.
 */
public class LuckyRotaryView extends View {

    public interface OnRotateListener {
        void onRotateStart();

        /** Called on every frame while the wheel turns. */
        void onRotating();

        /** The wheel has come to rest after stopAt. */
        void onAnimationEnd();
    }

    /**
     * This count is used until names or images give a non-empty array.
     */
    private static final int DEFAULT_COUNT = 8;
    /**
     * Sectors alternate these two colours, so with an odd count the first and last sectors share a
     * colour.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFD54F, 0xFFFFF3E0};

    private String[] mNames;
    private Bitmap[] mIcons;
    private int mCount = DEFAULT_COUNT;
    /** Clockwise rotation of the wheel in degrees, kept within [0, 360). */
    private float mAngle;
    private boolean mRotating;
    private ValueAnimator mAnimator;
    private OnRotateListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final RectF mIconRect = new RectF();

    public LuckyRotaryView(Context context) {
        this(context, null);
    }

    public LuckyRotaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFFD84315);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGameListener(OnRotateListener listener) {
        mListener = listener;
    }

    public boolean isRotating() {
        return mRotating;
    }

    public void setNames(String[] names) {
        mNames = names;
        updateCount();
        invalidate();
    }

    /**
     * Loads each image URL with Glide; a sector shows its icon once it has arrived. Null slots stay
     * empty.
     */
    public void setImages(String[] images) {
        // Each call makes a new array. Loads still running from an earlier call write into the
        // array they captured, not into this one.
        mIcons = new Bitmap[images.length];
        updateCount();
        for (int i = 0; i < images.length; i++) {
            // An empty or null URL leaves its slot null, but the slot still counts towards the
            // sector count.
            if (TextUtils.isEmpty(images[i])) {
                continue;
            }
            final int index = i;
            final Bitmap[] icons = mIcons;
            Glide.with(getContext()).asBitmap().load(images[i]).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    icons[index] = resource;
                    invalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Once Glide clears the bitmap it must not be drawn again, so the slot is
                    // emptied.
                    icons[index] = null;
                    invalidate();
                }
            });
        }
        invalidate();
    }

    private void updateCount() {
        int names = mNames == null ? 0 : mNames.length;
        int icons = mIcons == null ? 0 : mIcons.length;
        // For example, 6 names and 8 images give 8 sectors, and sectors 6 and 7 have no text.
        int count = Math.max(names, icons);
        mCount = count > 0 ? count : DEFAULT_COUNT;
    }

    /**
     * Spins at a steady speed until stopAt is called; does nothing while already turning.
     */
    public void startRotate() {
        if (mRotating) {
            return;
        }
        mRotating = true;
        if (mListener != null) {
            mListener.onRotateStart();
        }
        // The spin continues from wherever the wheel rests, so it never jumps back to 0.
        final float start = mAngle;
        // The value runs 0 to 360 every 600 ms and repeats, which is one turn per 0.6 s; setAngle
        // folds start + value back into [0, 360).
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> setAngle(start + (float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    /**
     * Slows the wheel down over four more turns or so and lands sector index under the pointer,
     * then tells the listener set at that moment.
     */
    public void stopAt(int index) {
        if (mAnimator != null) {
            // Listeners are removed before cancel so the steady spin stops moving the angle.
            // mAngle keeps its last value as the start of the slow-down.
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }
        // This stays true so onRotating keeps firing during the slow-down. It also covers a stopAt
        // call made without a running spin.
        mRotating = true;
        // With 8 sectors the sweep is 45. For index 2 the target is (-90 % 360 + 360) % 360 = 270.
        // Java's % keeps the sign of -90, hence the + 360.
        float sweep = 360f / mCount;
        // Sector index is at the top when the wheel is turned by -index * sweep (mod 360).
        float target = ((-index * sweep) % 360f + 360f) % 360f;
        // delta is the clockwise distance left to reach the target, in [0, 360). From 300 to 270
        // it is 330, so the whole stop turns 1440 + 330 = 1770 degrees.
        float delta = (target - mAngle + 360f) % 360f;
        final float start = mAngle;
        final float end = start + 4 * 360f + delta;
        mAnimator = ValueAnimator.ofFloat(start, end);
        // The stop takes 4 s with a strong ease-out (factor 2), so most turns happen early and the
        // wheel creeps into place.
        mAnimator.setDuration(4000);
        mAnimator.setInterpolator(new DecelerateInterpolator(2f));
        mAnimator.addUpdateListener(animation -> setAngle((float) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well. This flag keeps
            // a stop that was cancelled by a new stopAt or by detaching from reporting a finish.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // This snaps to the exact end so the last frame cannot leave the wheel short of
                // the sector; end % 360 equals the target.
                setAngle(end);
                // mRotating is cleared before the listener runs, so the listener may call
                // startRotate again at once.
                mRotating = false;
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        mAnimator.start();
    }

    private void setAngle(float angle) {
        // Every angle passed here is non-negative, because it is the start angle plus a
        // non-negative amount, so % yields [0, 360).
        mAngle = angle % 360f;
        // The final snap in onAnimationEnd still reports onRotating, since mRotating is cleared
        // only after it.
        if (mRotating && mListener != null) {
            mListener.onRotating();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled stop reports no end. mRotating is cleared so a later startRotate is not
        // ignored.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mRotating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 5% margin leaves room for the rim stroke. The stroke is 4% of the radius, and half
        // of it lies outside the circle.
        float radius = Math.min(cx, cy) * 0.95f;
        // Nothing is drawn until the view has a size.
        if (radius <= 0) {
            return;
        }
        float sweep = 360f / mCount;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mTextPaint.setTextSize(radius / 8);
        float iconSize = radius * 0.3f;
        canvas.save();
        // All sectors turn together by mAngle. The rim is drawn after the restore, outside this
        // rotation.
        canvas.rotate(mAngle, cx, cy);
        for (int i = 0; i < mCount; i++) {
            // Sector i is centred on -90 + i * sweep degrees, so sector 0 starts at the top.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(SECTOR_COLORS[i % 2]);
            // Each arc starts half a sweep before its centre. With 8 sectors, sector 0 spans
            // -112.5 to -67.5 degrees around the top (-90).
            canvas.drawArc(mOval, -90 + i * sweep - sweep / 2, sweep, true, mPaint);
            canvas.save();
            // Rotating to the sector's centre lets its name and icon be drawn upright on the
            // vertical line above the centre.
            canvas.rotate(i * sweep, cx, cy);
            String name = mNames != null && i < mNames.length ? mNames[i] : null;
            if (!TextUtils.isEmpty(name)) {
                // The text baseline is 0.75 of the radius out and the icon spans 0.68 to 0.38, so
                // the icon sits between the name and the centre.
                canvas.drawText(name, cx, cy - radius * 0.75f, mTextPaint);
            }
            Bitmap icon = mIcons != null && i < mIcons.length ? mIcons[i] : null;
            if (icon != null) {
                float iconTop = cy - radius * 0.68f;
                mIconRect.set(cx - iconSize / 2, iconTop, cx + iconSize / 2, iconTop + iconSize);
                // A null source rect scales the whole bitmap into the icon square, whatever its
                // aspect ratio.
                canvas.drawBitmap(icon, null, mIconRect, null);
            }
            canvas.restore();
        }
        canvas.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(radius * 0.04f);
        mPaint.setColor(0xFFE53935);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
