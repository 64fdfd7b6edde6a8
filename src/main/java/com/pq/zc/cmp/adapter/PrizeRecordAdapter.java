/*
 * Binds each won prize to a row and makes its claim button the only child click target.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/** Prizes won on the wheel: name (cash with its amount), date, and a claim button. */
public class PrizeRecordAdapter extends BaseAdapter<CopPrize> {

    public PrizeRecordAdapter(int layoutResId, @Nullable List<CopPrize> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        addChildClickViewIds(R.id.prize_item_btn);
    }

    @Override
    protected void convert(BaseVH helper, CopPrize item) {
        String name = item.getSname();
        // Only a positive zk appends an amount, with a space before it; other prizes show their
        // name alone.
        if (item.getZk() > 0) {
            name += " " + PriceUtil.formatPrice(item.getZk()) + "元";
        }
        helper.setText(R.id.prize_item_name, name);
        helper.setText(R.id.prize_item_time, item.getDtime());
        // State 1 means claimed; any other value leaves the button asking the user to claim.
        helper.setText(R.id.prize_item_btn, item.getState() == 1 ? "已领取" : "去领取");
    }
}
