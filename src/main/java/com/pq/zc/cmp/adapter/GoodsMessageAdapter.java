/*
 * Binds each pushed goods message to a rounded card whose picture is rounded only on its left
 * corners to match.
 */
package com.pq.zc.cmp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.GoodsMessageBean;
import com.pq.zc.core.util.AppUtils;

import java.util.List;

/**
 * Pushed goods messages as rows: picture on the left, title and the rebate when it is on.
 */
public class GoodsMessageAdapter extends BaseAdapter<GoodsMessageBean> {

    public GoodsMessageAdapter(int layoutResId, @Nullable List<GoodsMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, GoodsMessageBean item) {
        super.convert(helper, item);
        // The card radius of 20 matches the 20 used on the picture's left corners.
        helper.setRadius(R.id.msg_goods_item, 20f);
        loadImage(helper.getView(R.id.msg_goods_img), item.getPictUrl(), new float[]{20f, 0, 0, 20f});
        helper.setText(R.id.msg_goods_title, item.getTitle());
        String fanli = AppUtils.formatFanli((long) item.getFcode());
        helper.setText(R.id.msg_goods_fanli, "返" + fanli + "元");
        // The rebate row shows only while rebates are switched on and the code is above 0; its
        // text is still set when it is hidden.
        helper.getView(R.id.msg_goods_fanli).setVisibility(AppUtils.isFanliOpen() && item.getFcode() > 0 ? View.VISIBLE : View.GONE);
    }
}
