/*
 * Binds each picture address in the list to one row's image through Glide.
 */
package com.pq.zc.cmp.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pq.zc.core.R;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;

import java.util.List;

/**
 * The detail screen's large pictures, one full-width row each, keeping each picture's own height.
 */
public class ImageAdapter extends BaseAdapter<String> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, String item) {
        super.convert(helper, item);
        ImageView imageView = helper.getView(R.id.detail_more_img);
        // Glide is tied to the adapter's context, so its requests follow that context's lifecycle;
        // the app-wide loading options apply to every row alike.
        Glide.with(getContext()).load(item).apply(BaseApplication.getLoadingOptions()).into(imageView);
    }
}
