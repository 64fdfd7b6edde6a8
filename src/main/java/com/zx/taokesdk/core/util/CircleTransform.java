/*
 * Crops a bitmap to a circle through Glide and, when the border width is positive, strokes a ring
 * of the given colour just inside the circle's edge. The border and colour are written into the
 * disk cache key.
 */
package com.zx.taokesdk.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形图片 with a ring of the given width (px) and colour.
 */
public class CircleTransform extends BitmapTransformation {
    private final int border;
    private final int color;

    public CircleTransform(Context context, int border, int color) {
        this.border = border;
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (border > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);
            paint.setColor(color);
            // The stroke is centred on its path, so the radius is pulled in by half the border to
            // keep the whole ring inside the bitmap. For a 100 px circle with border 4, r = 50 and
            // the path sits at 48, so the ring covers 46 to 50.
            float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - border / 2f, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("tk.circle" + border + color).getBytes());
    }
}
