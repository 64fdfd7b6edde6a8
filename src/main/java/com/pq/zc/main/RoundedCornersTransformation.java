/*
 * Glide bitmap transformation that center-crops the image to the requested size, then redraws it
 * with rounded corners of cornerRadius. transform does the crop and hands the result to
 * applyRoundCorners, which paints the cropped bitmap through a shader into a rounded rectangle on
 * an ARGB_8888 bitmap of the same size.
 */
package com.pq.zc.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Each instance keeps its own radius; the one-argument constructor uses 20.
     */
    private float cornerRadius = 20f;

    public RoundedCornersTransformation(Context context) {
        this(context, 20f);
    }

    public RoundedCornersTransformation(Context context, float radius) {
        cornerRadius = radius;
    }

    private Bitmap applyRoundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // A pooled bitmap of the same size avoids a new allocation; createBitmap is only the
        // fallback when the pool returns null.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP tiling suffices because the rectangle matches the source size exactly, so the
        // shader never has to repeat; only the rounded rectangle is drawn, leaving the corners
        // outside it untouched.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // e.g. a 200x200 crop with radius 20 keeps the full square but cuts a 20-pixel quarter
        // circle from each corner; the radius is in bitmap pixels, not in view units.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return bitmap;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return applyRoundCorners(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
