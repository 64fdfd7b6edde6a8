/*
 * Binds each exchange record to one row, mapping bean fields straight onto its four texts.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.user.ExchargeBean;

import java.util.List;

/** The user's points exchanges: gift, points spent, date, state (0 submitted, else paid). */
public class ExchargeAdapter extends BaseAdapter<ExchargeBean> {

    public ExchargeAdapter(int layoutResId, @Nullable List<ExchargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, ExchargeBean item) {
        helper.setText(R.id.exchange_item_name, item.getSname());
        // Points are shown as spent, e.g. 200 becomes "-200积分".
        helper.setText(R.id.exchange_item_points, "-" + item.getPoints() + "积分");
        helper.setText(R.id.exchange_item_time, item.getDtime());
        // Only state 0 reads as under review; every other value, unknown ones included, reads as
        // paid.
        helper.setText(R.id.exchange_item_state, item.getState() == 0 ? "审核中" : "已到账");
    }
}
