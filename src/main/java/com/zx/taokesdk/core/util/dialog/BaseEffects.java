/*
 * Subclasses build the animator for a view, and start applies the shared duration (300 ms unless
 * setDuration changed it) and runs it at once.
 */
package com.zx.taokesdk.core.util.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A dialog's entry animation, played on its content view.
 */
public abstract class BaseEffects {
    private long mDuration = 300;

    protected abstract ObjectAnimator animator(View view);

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void start(View view) {
        ObjectAnimator animator = animator(view);
        animator.setDuration(mDuration);
        animator.start();
    }
}
