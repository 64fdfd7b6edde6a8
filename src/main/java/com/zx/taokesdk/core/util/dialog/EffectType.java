/*
 * Each getAnimator call makes a fresh effect object; FadeIn animates the view's alpha from 0 to 1.
 */
package com.zx.taokesdk.core.util.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The entry animations a MagicDialog can play.
 */
public enum EffectType {
    FadeIn;

    public BaseEffects getAnimator() {
        return new BaseEffects() {
            @Override
            protected ObjectAnimator animator(View view) {
                return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            }
        };
    }
}
