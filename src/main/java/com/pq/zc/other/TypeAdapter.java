/*
 * Binds one product tile in a two-column grid. convert sets mirrored margins by position, and the
 * picture gets only its top corners rounded. The title starts with a small store icon, and
 * userType picks between two icons and price labels. The price after the coupon is the parsed
 * final price minus the coupon amount. The coupon tag is sized and shown only when the coupon is
 * positive. Sizes scale from unitSize, inherited from BaseAdapter.
 */
package com.pq.zc.other;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.core.view.CenterImageSpan;

import java.util.List;

public class TypeAdapter extends BaseAdapter<TbMaterielBean> {

    public TypeAdapter(int layoutResId, @Nullable List<TbMaterielBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, TbMaterielBean item) {
        super.convert(helper, item);

        // Layout position decides the column. For example, position 0 gets left 20 and right 10,
        // and position 1 gets left 10 and right 20, so the gap between columns is 20 like the
        // outer edges.
        int position = helper.getLayoutPosition();

        // Two-column grid: mirror the side margins for left and right items
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 20;
        if (position % 2 == 0) {
            params.leftMargin = 20;
            params.rightMargin = 10;
        } else {
            params.leftMargin = 10;
            params.rightMargin = 20;
        }
        helper.setLayoutParams(R.id.type_item, params);
        helper.setCornerRadius(R.id.type_item, 20f);

        ImageView imageView = helper.getView(R.id.type_item_img);
        // The radii array rounds only the top corners of the picture, so it fits under the rounded
        // tile.
        loadRoundImage(imageView, item.getPictUrl(), new float[]{20, 20, 0, 0});

        // The first space is replaced by the icon span below, and the second space separates the
        // icon from the title.
        String tname = "  " + item.getTitle();
        SpannableString spannableString = new SpannableString(tname);
        // userType 0 picks one store icon and price label; any other value picks the other.
        Drawable drawable = getRes().getDrawable(item.getUserType() == 0 ? R.mipmap.taobao : R.mipmap.tmall);
        // The icon is a third of unitSize square; for example, unitSize 150 gives a 50 by 50 icon.
        int imgSize = unitSize / 3;
        drawable.setBounds(0, 0, imgSize, imgSize);
        CenterImageSpan span = new CenterImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.type_item_name, spannableString);

        // The final price arrives as a string; a value that is not a number makes parseFloat throw
        // a NumberFormatException here.
        float oldPrice = Float.parseFloat(item.getZkFinalPrice());
        float coupon = item.getCouponAmount();
        // Both the struck price and the after-coupon price are formatted through
        // PriceUtil.formatPrice.
        float nowPrice = PriceUtil.subtract(oldPrice, coupon);
        helper.setText(R.id.type_item_sprice, (item.getUserType() == 0 ? "淘宝价￥" : "天猫价￥") + PriceUtil.formatPrice(oldPrice));
        helper.setText(R.id.type_item_sales, item.getVolume() + "人付款");
        helper.setText(R.id.type_item_quanhou, "券后￥" + PriceUtil.formatPrice(nowPrice));

        // The tag is hidden when the coupon is 0 or less, and shown again on a recycled view.
        if (coupon > 0) {
            RelativeLayout couponLayout = helper.getView(R.id.type_cop_layout);
            couponLayout.setVisibility(View.VISIBLE);
            // The tag height is 40% of unitSize, and it is pinned to the right edge and centred
            // vertically.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) ((unitSize * 0.4)));
            lp.setMargins(0, 20, 0, 30);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            couponLayout.setLayoutParams(lp);

            TextView convText = helper.getView(R.id.type_item_coup);
            convText.setText(PriceUtil.formatPrice(coupon) + "元券");
        } else {
            helper.getView(R.id.type_cop_layout).setVisibility(View.GONE);
        }
    }
}
