package com.pq.zc.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in text that sits centred on the text and makes the line tall enough for it, so an icon
 * taller than the text is not cut off.
 */
public class IconImageSpan extends ImageSpan {

    public IconImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The drawable's bounds must be set before layout. Their right edge is the width, and
        // their height decides how far the line grows.
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Grows ascent and descent evenly around the text's middle until the icon fits.
            int textMiddle = (pfm.ascent + pfm.descent) / 2;
            // E.g. text ascent -30 and descent 10 give a middle of -10. A 60 px icon then makes
            // ascent -40 and descent 20.
            int half = bounds.height() / 2;
            fm.ascent = Math.min(pfm.ascent, textMiddle - half);
            fm.descent = Math.max(pfm.descent, textMiddle + half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Puts the icon's middle on the text's middle, the same point getSize grew the line
        // around.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
