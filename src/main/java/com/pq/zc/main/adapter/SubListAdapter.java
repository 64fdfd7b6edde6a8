/*
 * Fills each two-column cell from an HdkBean: picture with only its top corners rounded, title,
 * coupon, price paid, struck-through list price, sales, and a rebate line gated by the rebate
 * switch. Each amount goes through PriceUtil.formatPrice before the yuan sign is put in front.
 */
package com.pq.zc.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;

import java.util.List;

/**
 * Category page goods cells (two-column grid): picture, title, coupon, rebate, price paid, list
 * price and sales.
 */
public class SubListAdapter extends BaseAdapter<HdkBean> {

    public SubListAdapter(int layoutResId, @Nullable List<HdkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, HdkBean item) {
        super.convert(helper, item);
        helper.setRadius(R.id.main_item, 12f);
        loadImage(helper.getView(R.id.main_item_pic), item.getItempic(), new float[]{12f, 12f, 0, 0});
        helper.setText(R.id.main_item_title, item.getItemtitle());
        helper.setText(R.id.main_item_coupon, getRes().getString(R.string.home_coupon, PriceUtil.formatPrice(item.getCouponmoney())));
        // A zero or negative couponmoney hides the coupon label, though its text is still set
        // above.
        helper.setGone(R.id.main_item_coupon, item.getCouponmoney() <= 0);
        helper.setText(R.id.main_item_price, "￥" + PriceUtil.formatPrice(item.getItemendprice()));
        TextView oldPrice = helper.getView(R.id.main_item_sprice);
        oldPrice.setText("￥" + PriceUtil.formatPrice(item.getItemprice()));
        // setFlags replaces the paint's flags, so only strike-through and anti-aliasing stay on.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.main_item_sales, getRes().getString(R.string.home_sales, item.getItemsale()));
        // SubFragmentLoadCallback leaves fcode in yuan; it shows only with the rebate switch on.
        TextView fanli = helper.getView(R.id.main_item_fanli);
        // Hidden first so that a recycled cell does not keep the rebate of the item it showed
        // before.
        fanli.setVisibility(View.GONE);
        if (AppUtils.isFanliOpen() && item.getFcode() > 0) {
            fanli.setVisibility(View.VISIBLE);
            // The hint string takes the yuan sign as its argument, and the formatted amount is
            // appended after it.
            fanli.setText(getRes().getString(R.string.fanli_hint, "￥") + PriceUtil.formatPrice(item.getFcode()));
        }
    }
}
