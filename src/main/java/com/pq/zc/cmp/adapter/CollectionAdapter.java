package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.bean.WareBean;

import java.util.List;

/** Collected goods: picture, name, price after the coupon, and share / remove buttons. */
public class CollectionAdapter extends WareListAdapter {

    public CollectionAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        // super.initClickViews() is not called; only share and remove are registered here.
        addChildClickViewIds(R.id.recyc_collection_share, R.id.recyc_collection_cancel);
    }
}
