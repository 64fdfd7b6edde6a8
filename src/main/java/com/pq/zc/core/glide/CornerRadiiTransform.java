/*
 * A Glide transformation that center-crops a bitmap to the target size and draws it through a
 * rounded rectangle with its own radius for each corner. transform does the drawing.
 * updateDiskCacheKey, equals and hashCode are all built from the ID text and the radii, so
 * transforms with equal radii share cached pictures and different radii get separate entries.
 */
package com.pq.zc.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Center-crops the picture to the view and rounds its corners: radii in px for top-left,
 * top-right, bottom-right and bottom-left.
 */
public class CornerRadiiTransform extends BitmapTransformation {
    /** Part of the disk cache key of the transformed pictures, so it stays as it is. */
    private static final String ID = "com.pq.zc.core.glide.CornerTransform2";
    private final float[] radii;

    public CornerRadiiTransform(Context context, float[] radii) {
        // The array is cloned so the caller cannot later change the radii used for drawing or for
        // the cache key. transform reads radii[0] to radii[3], so fewer than four entries throws
        // an exception.
        this.radii = radii.clone();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // result has the same size as the cropped source, so the CLAMP shader maps pixels one to
        // one with no scaling.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float[] corners = new float[8];
        // addRoundRect takes eight values, an x and a y radius for each corner, clockwise from
        // top-left. Each radius is used for both, so radii {8,8,0,0} becomes {8,8,8,8,0,0,0,0} and
        // only the top corners are rounded.
        for (int i = 0; i < 4; i++) {
            corners[2 * i] = corners[2 * i + 1] = radii[i];
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), corners, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Each float takes four bytes, so the buffer holds exactly the radii in order after the ID
        // bytes.
        ByteBuffer buffer = ByteBuffer.allocate(4 * radii.length);
        for (float r : radii) {
            buffer.putFloat(r);
        }
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object o) {
        // Only the radii are compared, which matches the cache key, so equal radii count as the
        // same transformation.
        return o instanceof CornerRadiiTransform && Arrays.equals(radii, ((CornerRadiiTransform) o).radii);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Arrays.hashCode(radii);
    }
}
