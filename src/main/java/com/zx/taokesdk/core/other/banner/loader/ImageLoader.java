package com.zx.taokesdk.core.other.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into the ImageView the banner shows it in; subclasses choose how it is
 * loaded.
 */
public abstract class ImageLoader {

    /**
     * path is whatever element the banner's image list holds, passed through unchanged.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
