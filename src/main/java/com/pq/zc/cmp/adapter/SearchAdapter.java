/*
 * Binds each search result to a grid card. The platform label comes from the shop type, and the
 * struck-through list price shows only when it is higher than the price paid.
 */
package com.pq.zc.cmp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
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
 * Search results as grid cards: picture, platform and title, coupon, rebate when it is on, price
 * paid, list price and sales.
 */
public class SearchAdapter extends BaseAdapter<SearchBean> {
    /**
     * Indexed by shop type: 0, 1 and 2.
     */
    private static final String[] PLATFORM_NAMES = {"淘宝", "天猫", "拼多多"};

    public SearchAdapter(Context context, int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, SearchBean item) {
        super.convert(helper, item);
        // Rounded top corners, flush with the card.
        loadImage(helper.getView(R.id.srh_item_pic), item.getMainPic(), new float[]{16f, 16f, 0, 0});
        int type = item.getShopType();
        // A type outside 0 to 2 gives an empty label rather than an index error, e.g. 3 or -1 show
        // nothing.
        helper.setText(R.id.srh_item_platform, type >= 0 && type < PLATFORM_NAMES.length ? PLATFORM_NAMES[type] : "");
        helper.setText(R.id.srh_item_title, item.getTitle());

        float coupon = item.getCouponPrice();
        helper.setText(R.id.srh_item_coupon, "券 " + PriceUtil.formatPrice(coupon) + "元");
        helper.setGone(R.id.srh_item_coupon, coupon <= 0);
        // The text from formatFanli is parsed back into a float, so it must be a plain number;
        // that amount then drives both the label and whether the label shows.
        float fanli = Float.parseFloat(AppUtils.formatFanli((long) item.getFcode()));
        helper.setText(R.id.srh_item_fcode, "返" + PriceUtil.formatPrice(fanli) + "元");
        helper.setGone(R.id.srh_item_fcode, !AppUtils.isFanliOpen() || fanli <= 0);

        helper.setText(R.id.srh_item_price, "￥" + PriceUtil.formatPrice(item.getActualPrice()));
        TextView original = helper.getView(R.id.srh_item_sprice);
        original.setText("￥" + PriceUtil.formatPrice(item.getOriginalPrice()));
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Equal prices hide the struck price, e.g. 20 against 20, while 25 against 20 shows it.
        original.setVisibility(item.getOriginalPrice() > item.getActualPrice() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.srh_item_sales, "已售" + item.getSales());
    }
}
