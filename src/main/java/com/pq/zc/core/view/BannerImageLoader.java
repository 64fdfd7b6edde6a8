package com.pq.zc.core.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zx.taokesdk.core.other.banner.loader.ImageLoader;

/**
 * Loads each banner image (its path is an image URL) into the banner's ImageView with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object is loaded through its string form, so it must print as the image
        // address.
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
