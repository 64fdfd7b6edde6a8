/*
 * Binds a category product into a two-column grid card with a square rounded image, a coupon
 * badge, a rebate badge, the actual price, the struck original price and the monthly sales.
 * Margins come from the inherited icsize and the image side from the screen width, both read when
 * the adapter is built. Each badge is shown or hidden on every bind according to whether its
 * amount is positive.
 */
package com.zx.taokesdk.core.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.base.TKBaseAdapter;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.CornerTransform;
import com.zx.taokesdk.core.util.RecyclerViewHolder;
import com.zx.taokesdk.core.util.Util;

import java.util.List;

public class TypeListAdapter extends TKBaseAdapter<TKTaokeBean> {

    private int width = TaoKeUtil.getWidth();
    /**
     * One sixth of the inherited icsize, used for the outer margins and halved for the gutter and
     * the vertical spacing.
     */
    private int margin = icsize / 6;

    public TypeListAdapter(int layoutResId, @Nullable List<TKTaokeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, TKTaokeBean item) {
        int pos = helper.getLayoutPosition() + getHeaderLayoutCount();
        LinearLayout.LayoutParams layoutPm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // An even position gets the full margin on the left and half on the right, and an odd
        // position the reverse. With margin 20 that gives 20/10 and 10/20.
        if (pos % 2 == 0) {
            layoutPm.leftMargin = margin;
            layoutPm.rightMargin = margin / 2;
        } else {
            layoutPm.leftMargin = margin / 2;
            layoutPm.rightMargin = margin;
        }
        layoutPm.topMargin = margin / 2;
        layoutPm.bottomMargin = margin / 2;
        helper.setLayoutParams(R.id.tk_type_item, layoutPm);
        //点击事件
        helper.addOnClickListener(R.id.tk_type_item);
        //图片
        int imgWH = (width - margin * 3) / 2;
        // imgWH = (width - 3 * margin) / 2. For example, width 1080 with margin 20 gives 510 px
        // square.
        ImageView imageView = helper.getView(R.id.tk_type_item_img);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imgWH, imgWH));
        CornerTransform transform = new CornerTransform(getContext(), Util.dip2px(getContext(), 5.0F));
        // This image is rounded by 5 dp with the same corner exceptions as the other grid cards.
        // Only a placeholder is set.
        transform.setExceptCorner(false, false, true, true);
        Glide.with(getContext())
                .load(item.getMain_pic())
                .placeholder( R.drawable.tk_ic_tb_defimg)
                .skipMemoryCache(true)
                .transform(transform)
                .into(imageView);
        //背景
        helper.setBackground(R.id.tk_type_item_btmlayout, Color.WHITE, 0.0F, 0.0F, 15.0F, 15.0F);
        //标题
        helper.setText(R.id.tk_type_item_title, item.getTitle());
        //原价
        float ori_price = item.getOriginal_price();
        //现价
        float act_price = item.getActual_price();
        //优惠
        float coupon = item.getCoupon_price();
        //返卷
        float rebate = Util.convertMoney(item.getFcode());
        //优惠券
        LinearLayout cpLayout = helper.getView(R.id.tk_type_item_cplayout);
        // Both branches set the coupon badge's visibility, so a recycled card never keeps the last
        // item's coupon.
        if (coupon > 0) {
            cpLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tk_type_item_coupon, Arith.toString(coupon) + "元");
        } else {
            cpLayout.setVisibility(View.GONE);
        }
        //返利
        if (rebate > 0) {
            helper.getView(R.id.tk_type_item_fcode).setVisibility(View.VISIBLE);
            // The fcode goes through Util.convertMoney. The badge shows only for a positive
            // result, for example " 返 3.5 元 ".
            helper.setText(R.id.tk_type_item_fcode, " 返 " + Arith.toString(rebate) + " 元 ");
        } else {
            helper.getView(R.id.tk_type_item_fcode).setVisibility(View.GONE);
        }
        //价格
        SpannableString priceText = new SpannableString("￥" + Arith.toString(act_price));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
        // The span starts after "￥", so only the amount is enlarged to 17 dip.
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tk_type_item_price, priceText);
        //原价
        TextView originalPriceView = helper.getView(R.id.tk_type_item_sprice);
        // The original price gets a "原价:" prefix and no "￥".
        originalPriceView.setText("原价:" + Arith.toString(ori_price));
        // setPaintFlags sets the flags to strike-through alone, replacing any other flags on the
        // paint.
        originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //销量
        helper.setText(R.id.tk_type_item_sales, "月销量 " + item.getMonth_sales() + " 件");
    }
}
