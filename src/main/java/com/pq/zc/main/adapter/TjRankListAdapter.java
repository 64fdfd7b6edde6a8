package com.pq.zc.main.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;

import java.util.List;

/**
 * Rank tab cells of the recommend page (two-column grid): picture, title, coupon, rebate, price
 * paid, list price and sales.
 */
public class TjRankListAdapter extends BaseAdapter<SearchBean> {

    /**
     * The host screen is not kept: the rows take their context from the list.
     */
    public TjRankListAdapter(Activity activity, int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, SearchBean item) {
        super.convert(helper, item);
        // The whole cell is rounded to 12, the same radius as the picture's rounded corners.
        helper.setRadius(R.id.tj_item, 12f);
        loadImage(helper.getView(R.id.tj_item_pic), item.getMainPic(), new float[]{12f, 12f, 0, 0});
        helper.setText(R.id.tj_item_title, item.getTitle());
        helper.setText(R.id.tj_item_coupon, getRes().getString(R.string.home_coupon, PriceUtil.formatPrice(item.getCouponPrice())));
        // A coupon of zero or less hides the badge; its text is still refreshed on every bind.
        helper.setGone(R.id.tj_item_coupon, item.getCouponPrice() <= 0);
        helper.setText(R.id.tj_item_price, "￥" + PriceUtil.formatPrice(item.getActualPrice()));
        TextView oldPrice = helper.getView(R.id.tj_item_sprice);
        oldPrice.setText("￥" + PriceUtil.formatPrice(item.getOriginalPrice()));
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing on the
        // list price.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tj_item_sales, getRes().getString(R.string.home_sales, item.getSales()));
        // The rebate (fcode, in fen) shows only with the rebate switch on; recycled rows hide it.
        TextView fanli = helper.getView(R.id.tj_item_fanli);
        // Hidden first on every bind, before the switch and amount are checked.
        fanli.setVisibility(View.GONE);
        if (AppUtils.isFanliOpen() && item.getFcode() > 0) {
            fanli.setVisibility(View.VISIBLE);
            // Unlike SubListAdapter, the rebate goes through formatFanli; the long cast drops any
            // fraction of fcode first.
            fanli.setText(getRes().getString(R.string.fanli_hint, "￥") + AppUtils.formatFanli((long) item.getFcode()));
        }
    }
}
