package com.pq.zc.core.view.dialog.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Entry effects a DialogWrapper plays on its content view when it is shown.
 */
public enum AnimStyle {
    FadeIn,
    SlideBottom;

    public void start(View view, int duration) {
        Animation animation;
        if (this == SlideBottom) {
            // Moves up from one own height below its place.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        } else {
            // Any style other than SlideBottom fades in, so a new constant falls back to the fade.
            animation = new AlphaAnimation(0, 1);
        }
        // abs makes a negative duration positive. 0 shows the end state at once.
        animation.setDuration(Math.abs(duration));
        view.startAnimation(animation);
    }
}
