/*
 * Binds a WareBean to a goods row by loading the picture with four equal radii and filling the
 * name, the price after the coupon and the coupon label.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/** The goods part shared by the collection and history rows (ids ware_item_*). */
class WareListAdapter extends BaseAdapter<WareBean> {

    WareListAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, WareBean item) {
        loadImage(helper.getView(R.id.ware_item_pic), item.getSicon(), new float[]{10f, 10f, 10f, 10f});
        helper.setText(R.id.ware_item_name, item.getSname());
        // For example, an sprice of 29.9 and a coupon of 10 give 19.9 from subtract, which
        // formatPrice turns into the text after the yuan sign.
        helper.setText(R.id.ware_item_price, "￥" + PriceUtil.formatPrice(PriceUtil.subtract(item.getSprice(), item.getCoupon())));
        // With no positive coupon the label gets empty text and is not hidden.
        helper.setText(R.id.ware_item_coupon, item.getCoupon() > 0 ? "券" + PriceUtil.formatPrice(item.getCoupon()) + "元" : "");
    }
}
