/*
 * Binds each gift to a card and keeps one selected position, drawing that card in the selected
 * state.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.user.GiftBean;

import java.util.List;

/** Gifts for points; the chosen one is marked selected. */
public class GiftAdapter extends BaseAdapter<GiftBean> {
    /**
     * -1 means no gift is chosen yet, since no item position can match it.
     */
    private int selected = -1;

    public GiftAdapter(int layoutResId, @Nullable List<GiftBean> data) {
        super(layoutResId, data);
    }

    public void setSelected(int position) {
        selected = position;
        // The whole list is redrawn so that the old card loses its selected state and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseVH helper, GiftBean item) {
        loadImage(helper.getView(R.id.gift_item_pic), item.getGicon(), new float[]{10f, 10f, 10f, 10f});
        helper.setText(R.id.gift_item_name, item.getGname());
        helper.setText(R.id.gift_item_points, item.getPoints() + "积分");
        helper.itemView.setSelected(getItemPosition(item) == selected);
    }
}
