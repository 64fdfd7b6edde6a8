/*
 * Binds one GoodsData item to a video row by filling the picture, title, coupon label, price paid
 * and sales count from the item's fields. It also rounds the row's corners and hides or shows the
 * coupon label by the coupon amount.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;

import java.util.List;

/**
 * Video goods rows (the recommend page's video strip and the video list): picture with a play
 * mark, title, coupon, price paid and sales.
 */
public class VideoListAdapter extends BaseAdapter<HdkGoodsListDataBean.GoodsData> {

    public VideoListAdapter(int layoutResId, @Nullable List<HdkGoodsListDataBean.GoodsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, HdkGoodsListDataBean.GoodsData item) {
        // The base binding runs first, so the row-specific values below are set after it.
        super.convert(helper, item);
        helper.setRadius(R.id.video_item, 12f);
        loadImage(helper.getView(R.id.video_item_pic), item.getItempic(), new float[]{12f, 0, 0, 12f});
        helper.setText(R.id.video_item_title, item.getItemtitle());
        // The coupon text is written even when the amount is zero or less, so a recycled row never
        // keeps an earlier item's coupon text.
        helper.setText(R.id.video_item_coupon, getRes().getString(R.string.home_coupon, PriceUtil.formatPrice(item.getCouponmoney())));
        // The flag is true when couponmoney is 0 or negative; for example, 0 gives true and 5
        // gives false.
        helper.setGone(R.id.video_item_coupon, item.getCouponmoney() <= 0);
        // The price shown is itemendprice, the price after coupon, not the list price.
        helper.setText(R.id.video_item_price, "￥" + PriceUtil.formatPrice(item.getItemendprice()));
        helper.setText(R.id.video_item_sales, getRes().getString(R.string.home_sales, item.getItemsale()));
    }
}
