/*
 * Binds each submitted order to a row: picture, name, order id, time, rebate and a state label.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.user.OrderBean;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/** Submitted orders with their state: dstatus 0 coming, 1 complete, -1 lost. */
public class OrderLinearAdapter extends BaseAdapter<OrderBean> {

    public OrderLinearAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, OrderBean item) {
        loadImage(helper.getView(R.id.order_item_pic), item.getSicon(), new float[]{10f, 10f, 10f, 10f});
        helper.setText(R.id.order_item_name, item.getSname());
        helper.setText(R.id.order_item_oid, "订单号：" + item.getOid());
        helper.setText(R.id.order_item_time, item.getCtime());
        // The rebate is the order's fanli, formatted as a price after a fixed label.
        helper.setText(R.id.order_item_fanli, "返利：￥" + PriceUtil.formatPrice(item.getFanli()));
        // dstatus 1 reads as paid and -1 as lost; 0 and any other value fall through to coming, so
        // an unknown state reads as coming.
        helper.setText(R.id.order_item_state, item.getDstatus() == 1 ? "已到账" : item.getDstatus() == -1 ? "已失效" : "即将到账");
    }
}
