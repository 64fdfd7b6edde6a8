/*
 * Draws the span's drawable centred on the text line's glyph area instead of sitting on the
 * baseline, by shifting the canvas before drawing.
 */
package com.zx.taokesdk.core.util.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * <p>图片居中对齐</p>
 */
public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Saving and restoring keeps the translation from leaking into whatever the canvas draws
        // after this span.
        canvas.save();
        int transY= 0;
        //获得将要显示的文本高度-图片高度除2 = 居中位置+top
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent around baseline y, minus half the bounds bottom; e.g.
        // y=100, ascent=-30, descent=10 gives 90, so a 40px-tall drawable is drawn from 70.
        transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
