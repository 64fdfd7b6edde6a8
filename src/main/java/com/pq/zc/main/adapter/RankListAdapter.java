package com.pq.zc.main.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.RankListBean;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;

import java.util.List;

/**
 * Rows of a ranking list: rank number, picture, title, sales of the span the bean's stype names
 * (0 two hours, else the day), price paid and coupon.
 */
public class RankListAdapter extends BaseAdapter<RankListBean> {

    public RankListAdapter(int layoutResId, @Nullable List<RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, RankListBean item) {
        super.convert(helper, item);
        // The podium header, when there is one, holds ranks 1 to 3, so the rows go on from 4.
        int index = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Example: with a header, adapter position 1 gives index 0 and shows 4; without one,
        // position 0 gives index 0 and shows 1.
        helper.setText(R.id.rank_item_no, String.valueOf(index + 1 + (getHeaderLayoutCount() > 0 ? 3 : 0)));
        loadImage(helper.getView(R.id.rank_item_pic), item.getMainPic(), new float[]{10f, 10f, 10f, 10f});
        helper.setText(R.id.rank_item_title, item.getTitle());
        // Any stype other than 0, not only one value, shows the day's sales.
        helper.setText(R.id.rank_item_sales, item.getStype() == 0
                ? getRes().getString(R.string.home_rank_two_hours, item.getTwoHoursSales())
                : getRes().getString(R.string.home_rank_day, item.getDailySales()));
        helper.setText(R.id.rank_item_price, "￥" + PriceUtil.formatPrice(item.getActualPrice()));
        helper.setText(R.id.rank_item_coupon, getRes().getString(R.string.home_coupon, PriceUtil.formatPrice(item.getCouponPrice())));
        // A coupon of zero or less hides the badge; its text is still set first, so a row that
        // shows it again shows this item's amount.
        helper.setGone(R.id.rank_item_coupon, item.getCouponPrice() <= 0);
    }
}
