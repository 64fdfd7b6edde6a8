package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.bean.WareBean;

import java.util.List;

/** Browsed goods, newest first: picture, name, price after the coupon, and a delete button. */
public class HistoryAdapter extends WareListAdapter {

    public HistoryAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        // super.initClickViews() is not called; only the delete button is registered here.
        addChildClickViewIds(R.id.hist_item_delete);
    }
}
