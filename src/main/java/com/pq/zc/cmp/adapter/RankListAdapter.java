/*
 * Binds each ranked item to a card whose number comes from its adapter position, not from the
 * bean. Coupon and rebate labels are hidden when their amounts are not positive, and both prices
 * come straight from the bean.
 */
package com.pq.zc.cmp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/**
 * The best-seller ranking as two-column cards: rank number, picture, title, coupon, rebate when it
 * is on, price paid, list price and sales.
 */
public class RankListAdapter extends BaseAdapter<SearchBean> {

    public RankListAdapter(Context context, int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, SearchBean item) {
        super.convert(helper, item);
        // Header rows are subtracted so the first item is number 1, e.g. one header and layout
        // position 1 give rank 1.
        int rank = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.rank_item_no, String.valueOf(rank));
        // The first three places are marked in the theme colour.
        helper.setBackgroundResource(R.id.rank_item_no, rank <= 3 ? R.color.custom_theme : R.color.darkgray);
        loadImage(helper.getView(R.id.rank_item_pic), item.getMainPic(), new float[]{16f, 16f, 0, 0});
        helper.setText(R.id.rank_item_title, item.getTitle());

        float coupon = item.getCouponPrice();
        helper.setText(R.id.rank_item_coupon, "券 " + PriceUtil.formatPrice(coupon) + "元");
        helper.setGone(R.id.rank_item_coupon, coupon <= 0);
        // The rebate goes from its code through formatFanli's string and back to a float, so one
        // amount can be tested and reformatted as a price; formatFanli must return a plain number
        // for Float.parseFloat to accept it.
        float fanli = Float.parseFloat(AppUtils.formatFanli((long) item.getFcode()));
        helper.setText(R.id.rank_item_fanli, "返" + PriceUtil.formatPrice(fanli) + "元");
        helper.setGone(R.id.rank_item_fanli, !AppUtils.isFanliOpen() || fanli <= 0);

        // Paid and original prices are the bean's own figures, and the struck-through price here
        // is never hidden.
        helper.setText(R.id.rank_item_price, "￥" + PriceUtil.formatPrice(item.getActualPrice()));
        TextView original = helper.getView(R.id.rank_item_sprice);
        original.setText("￥" + PriceUtil.formatPrice(item.getOriginalPrice()));
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.rank_item_sales, "已售" + item.getSales());
    }
}
