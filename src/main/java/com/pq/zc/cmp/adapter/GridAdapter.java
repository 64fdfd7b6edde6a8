package com.pq.zc.cmp.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/**
 * Goods of a banner section as two-column cards: picture, title, coupon, rebate when it is on,
 * price paid, the price before the coupon and sales. A tap on the card is an item child click.
 */
public class GridAdapter extends BaseAdapter<WareBean> {

    public GridAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        super.initClickViews();
        // Calling super keeps the base click views; this adds the card on top of them.
        addChildClickViewIds(R.id.grid_item);
    }

    @Override
    protected void convert(BaseVH helper, WareBean item) {
        super.convert(helper, item);
        // Left cells keep 20 px outside and 10 px toward the middle, right cells the mirror.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp.
        params.topMargin = 20;
        // Parity is taken after removing headers. With one header, layout position 1 is left and 2
        // is right.
        boolean left = (helper.getLayoutPosition() - getHeaderLayoutCount()) % 2 == 0;
        params.leftMargin = left ? 20 : 10;
        params.rightMargin = left ? 10 : 20;
        helper.setLayoutParams(R.id.grid_item, params);
        helper.setRadius(R.id.grid_item, 20f);
        loadImage(helper.getView(R.id.grid_item_img), item.getSicon(), new float[]{20f, 20f, 0, 0});
        helper.setText(R.id.grid_item_name, item.getSname());

        float coupon = item.getCoupon();
        helper.setText(R.id.grid_item_coupon, "券 " + PriceUtil.formatPrice(coupon) + "元");
        helper.setGone(R.id.grid_item_coupon, coupon <= 0);
        // formatFanli's text is parsed back into a number, so it must stay plain digits or
        // parseFloat throws NumberFormatException.
        float fanli = Float.parseFloat(AppUtils.formatFanli((long) item.getFcode()));
        helper.setText(R.id.grid_item_fanli, "返" + PriceUtil.formatPrice(fanli) + "元");
        // Hidden when rebates are off or the amount is 0 or less.
        helper.setGone(R.id.grid_item_fanli, !AppUtils.isFanliOpen() || fanli <= 0);

        SpannableString price = new SpannableString("￥" + PriceUtil.formatPrice(PriceUtil.subtract(item.getSprice(), coupon)));
        // Only the amount is enlarged; the currency sign keeps the row's text size.
        price.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.grid_item_price, price);
        TextView sprice = helper.getView(R.id.grid_item_sprice);
        // With a coupon, the struck price is sprice, the price before the coupon. Without one, it
        // is syprice.
        sprice.setText("￥" + PriceUtil.formatPrice(coupon > 0 ? item.getSprice() : item.getSyprice()));
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing.
        sprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.grid_item_sales, item.getSales() + "人已买");
    }
}
