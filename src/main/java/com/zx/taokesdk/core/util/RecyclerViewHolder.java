package com.zx.taokesdk.core.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;

/**
 * An item's views: BaseRecyclerViewAdapterHelper's holder plus child clicks, rounded colour
 * backgrounds and layout params by view id.
 */
public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }

    /**
     * A click on the view is reported to the adapter's child click listener.
     */
    public RecyclerViewHolder addOnClickListener(int viewId) {
        // Replaces any click listener already on the view.
        getView(viewId).setOnClickListener(v -> {
            // Read at click time; null while the holder is unbound, which the instanceof check
            // also turns away.
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter<?, ?>) adapter).onChildClick(v, getLayoutPosition());
            }
        });
        return this;
    }

    public RecyclerViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, int color, float radius) {
        return setBackground(viewId, color, radius, radius, radius, radius);
    }

    /**
     * Corner radii in the order top left, top right, bottom right, bottom left.
     */
    public RecyclerViewHolder setBackground(int viewId, int color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        // GradientDrawable wants an x and y radius for each corner, so each value appears twice to
        // give circular corners.
        gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        getView(viewId).setBackground(gd);
        return this;
    }
}
