package com.pq.zc.core.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.glide.CornerRadiiTransform;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ImageUrlUtil;

import java.util.List;

/**
 * Base of the app's list adapters (BaseRecyclerViewAdapterHelper 3) with BaseVH rows, the size
 * units the rows lay out with and Glide loading of rounded pictures.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseVH> {
    /** The screens' unit, a ninth of the screen width (see AppUtils.getUnitSize). */
    protected int unitSize;
    /** 40dp in pixels. */
    protected int baseSize;

    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // This runs inside the constructor, before the subclass's own fields are initialized, so
        // overrides must not read those fields.
        initClickViews();
    }

    /** Subclasses register child views for item child clicks here (addChildClickViewIds). */
    protected void initClickViews() {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rows are bound only after the adapter is attached, so the units are set in time.
        unitSize = AppUtils.getUnitSize(recyclerView.getContext());
        baseSize = AppUtils.getDpUnit(recyclerView.getContext());
    }

    @Override
    protected void convert(@NonNull BaseVH helper, T item) {
        // Nothing shared per row; subclasses bind their items.
    }

    @NonNull
    @Override
    protected BaseVH createBaseViewHolder(@NonNull View view) {
        // Rows are made as BaseVH, so subclasses can use setRadius and setLayoutParams.
        return new BaseVH(view);
    }

    protected Context getCtx() {
        return getContext();
    }

    protected Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Same as getResources. It is kept so both names work in subclasses.
     */
    protected Resources getRes() {
        return getResources();
    }

    /**
     * Loads the picture in a 500px CDN size, corners rounded by radii (px: top-left, top-right,
     * bottom-right, bottom-left).
     */
    protected void loadImage(ImageView view, String url, float[] radii) {
        // resizeUrl asks the CDN for the 500px size. The radii pass through unchanged to
        // loadRoundImage.
        loadRoundImage(view, ImageUrlUtil.resizeUrl(url, 500), radii);
    }

    /** Loads the picture as it is, corners rounded by radii as in loadImage. */
    protected void loadRoundImage(ImageView view, String url, float[] radii) {
        Glide.with(view.getContext())
                .asBitmap()
                .load(url)
                .apply(BaseApplication.getLoadingOptions())
                .transform(new CornerRadiiTransform(view.getContext(), radii))
                .into(view);
    }
}
