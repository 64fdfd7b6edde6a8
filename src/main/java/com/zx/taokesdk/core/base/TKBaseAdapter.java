package com.zx.taokesdk.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.util.RecyclerViewHolder;
import com.zx.taokesdk.core.util.Util;

import java.util.List;

/**
 * The SDK's adapters: one item layout, bound in onConvert; icsize is the SDK's icon size, set
 * before the subclass's own fields.
 */
public abstract class TKBaseAdapter<T> extends BaseQuickAdapter<T, RecyclerViewHolder> {
    protected int icsize;

    public TKBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // Set in the base constructor, so it is ready before any subclass field initializer or
        // constructor body runs.
        icsize = Util.getIconSize(TaoKeUtil.getContext());
    }

    protected abstract void onConvert(RecyclerViewHolder helper, T item);

    @Override
    protected void convert(@NonNull RecyclerViewHolder holder, T item) {
        onConvert(holder, item);
    }

    @NonNull
    @Override
    protected RecyclerViewHolder createBaseViewHolder(@NonNull View view) {
        return new RecyclerViewHolder(view);
    }
}
