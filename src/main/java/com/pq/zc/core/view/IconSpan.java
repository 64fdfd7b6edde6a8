package com.pq.zc.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Replaces its text with an icon (the drawable at its bounds), centred between the line's top and
 * bottom.
 */
public class IconSpan extends ReplacementSpan {

    private final Drawable mDrawable;

    public IconSpan(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is not touched, so the line keeps the text's own height.
        return mDrawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // Centres in the whole line box, not on the text. E.g. top 0, bottom 50 and a 30 px icon
        // give a shift of 10.
        canvas.translate(x, top + (bottom - top - mDrawable.getBounds().height()) / 2f);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
