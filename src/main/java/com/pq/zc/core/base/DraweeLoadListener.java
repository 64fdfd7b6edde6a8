package com.pq.zc.core.base;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pq.zc.core.R;

/**
 * Follows one BaseActivity.loadImage request. It keeps the original url and size type, so a
 * failed resized url (types 1 to 4) is tried once more unresized (type 0); when that fails too the
 * loading picture is shown instead.
 */
class DraweeLoadListener extends BaseControllerListener<ImageInfo> {
    final BaseActivity activity;
    final int type;
    final SimpleDraweeView draweeView;
    final String url;
    final boolean isDynamic;
    final int width;
    final int height;

    DraweeLoadListener(BaseActivity activity, int type, SimpleDraweeView draweeView, String url, boolean isDynamic, int width, int height) {
        this.activity = activity;
        this.type = type;
        this.draweeView = draweeView;
        this.url = url;
        this.isDynamic = isDynamic;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // The view takes the picture's aspect ratio; a side fixed by the layout keeps its size and
        // the other follows.
        if (imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            // Width over height, e.g. 800 × 400 gives 2.0.
            draweeView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
        // Dynamic pictures are built without auto play, so the animation starts here.
        if (isDynamic && animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // A resized request failed (types 1 to 4): retry unresized. The retry's listener has type
        // 0, so a second failure ends in the loading picture and the retries stop.
        if (type != 0) {
            activity.loadImage(draweeView, url, isDynamic, width, height, 0);
        } else {
            // Final fallback: the original url failed too, so the loading picture fills the view.
            draweeView.setActualImageResource(R.mipmap.tb_loading);
        }
    }
}
