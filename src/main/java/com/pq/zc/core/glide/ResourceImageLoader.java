/*
 * Loads drawable resources with Glide, either plainly or with chosen corners rounded through
 * CornerRadiiTransform.
 */
package com.pq.zc.core.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads drawable resources into image views through Glide. */
public class ResourceImageLoader {

    public static void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /** Rounds the chosen corners by radius px. */
    public static void loadRoundedImage(Context context, int resId, int radius, boolean leftTop, boolean rightTop,
                                        boolean leftBottom, boolean rightBottom, ImageView view) {
        // The array follows CornerRadiiTransform's order (top-left, top-right, bottom-right,
        // bottom-left), not the order of the parameters. leftTop and leftBottom with radius 12
        // give {12,0,0,12}.
        float[] radii = {leftTop ? radius : 0, rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0};
        Glide.with(context).load(resId).transform(new CornerRadiiTransform(context, radii)).into(view);
    }
}
