/*
 * Binds each stored message to a row and registers the row itself as the child click target.
 */
package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.MessageBean;
import com.pq.zc.core.util.PriceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Stored goods messages; unread ones (state 0) carry a red mark. The whole row is the child click. */
public class MessageAdapter extends BaseAdapter<MessageBean> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        addChildClickViewIds(R.id.msg_item);
    }

    @Override
    protected void convert(BaseVH helper, MessageBean item) {
        loadImage(helper.getView(R.id.msg_item_pic), item.getSicon(), new float[]{10f, 10f, 10f, 10f});
        helper.setText(R.id.msg_item_name, item.getSname());
        // Price after the coupon, e.g. sprice 59.9 and coupon 10 give 49.9 before formatting.
        helper.setText(R.id.msg_item_price, "￥" + PriceUtil.formatPrice(PriceUtil.subtract(item.getSprice(), item.getCoupon())));
        // getDate is taken as milliseconds since the epoch and printed in the device's time zone;
        // a fresh formatter per row means none is shared.
        helper.setText(R.id.msg_item_date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getDate())));
        // Any state other than 0 hides the mark.
        helper.setGone(R.id.msg_item_unread, item.getState() != 0);
    }
}
