package com.pq.zc.core.base.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The app's row holder: BaseViewHolder plus layout params and rounded backgrounds by view id. */
public class BaseVH extends BaseViewHolder {

    public BaseVH(@NonNull View view) {
        super(view);
    }

    public BaseVH setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    /**
     * Rounds the view's background by radius px. A plain colour background keeps its colour; a
     * view without one gets white.
     */
    public BaseVH setRadius(int viewId, float radius) {
        View view = getView(viewId);
        Drawable background = view.getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            // mutate() keeps the new radius from reaching other views that share this drawable's
            // state, such as one inflated from the same resource.
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
            // Any other background, such as an image or a selector, is replaced. Only a
            // ColorDrawable keeps its colour.
            drawable.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE);
        }
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
        return this;
    }

    /**
     * Alias of setRadius.
     */
    public BaseVH setCornerRadius(int viewId, float radius) {
        return setRadius(viewId, radius);
    }
}
