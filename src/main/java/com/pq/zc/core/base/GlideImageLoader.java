/*
 * Passes each image Tangram asks for to Glide, which fetches the url and puts it into the given
 * view.
 */
package com.pq.zc.core.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

/**
 * Loads Tangram's cell images with Glide.
 */
class GlideImageLoader implements IInnerImageSetter {
    private final Context context;

    GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
        // Glide.with(context) ties the request to the lifecycle of the context given at
        // construction, not to the view.
        Glide.with(context).load(url).into(view);
    }
}
