/*
 * Binds one same-item product into a two-column grid card. It sets the card's margins by column,
 * loads a square rounded image, and fills in the title, the coupon badge, the price after coupon,
 * the struck-through reference price and the sales count. TKBaseAdapter calls onConvert for each
 * visible row. The only shared state is the screen width and margin, which are read when the
 * adapter is built.
 */
package com.zx.taokesdk.core.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.zx.taokesdk.core.bean.TKSameBean;
import com.zx.taokesdk.core.util.Alicdn;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.CornerTransform;
import com.zx.taokesdk.core.util.RecyclerViewHolder;
import com.zx.taokesdk.core.util.Util;

import java.util.List;

public class TKDetailSameAdapter extends TKBaseAdapter<TKSameBean> {

    /**
     * Screen width read once when the adapter is built, so a later change in width is not picked
     * up until a new adapter is created.
     */
    private int width = TaoKeUtil.getWidth();
    /**
     * Margin in raw pixels, used for the outer edges of the grid and, halved on each side, for the
     * gutter between the columns.
     */
    private int margin = 20;

    public TKDetailSameAdapter(int layoutResId, @Nullable List<TKSameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, TKSameBean item) {
        // Subtracting the header count makes the first data item position 0, so it lands in the
        // left column.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        LinearLayout.LayoutParams layoutPm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // With margin 20, an even item gets left 20 and right 10, and an odd item gets left 10 and
        // right 20. The two halves meet to form a 20 px gutter, which matches the outer edges.
        if (pos % 2 == 0) {
            layoutPm.leftMargin = margin;
            layoutPm.rightMargin = margin / 2;
        } else {
            layoutPm.leftMargin = margin / 2;
            layoutPm.rightMargin = margin;
        }
        layoutPm.topMargin = margin / 2;
        layoutPm.bottomMargin = margin / 2;
        helper.setLayoutParams(R.id.tk_detail_same_layout, layoutPm);
        //点击事件
        helper.addOnClickListener(R.id.tk_detail_same_layout);
        //背景
        helper.setBackground(R.id.tk_detail_same_layout, Color.WHITE, 15.0F);
        //图片
        int imgWH = (width - margin * 3) / 2;
        // imgWH subtracts three margins, two outer edges plus the gutter, and halves the rest. For
        // example, width 1080 gives (1080 - 60) / 2 = 510 px square.
        ImageView imageView = helper.getView(R.id.tk_detail_same_img);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imgWH, imgWH));
        String img = item.getWhite_image();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to pict_url.
        if (TextUtils.isEmpty(img)) {
            img = item.getPict_url();
        }
        CornerTransform transform = new CornerTransform(getContext(), Util.dip2px(getContext(), 5.0F));
        transform.setExceptCorner(false, false, true, true);
        // The URL is passed through Alicdn.webp with 500 before loading. skipMemoryCache makes
        // Glide decode again on each bind instead of reusing its memory cache.
        Glide.with(getContext()).load(Alicdn.webp(img, 500))
                .placeholder(R.drawable.tk_ic_img_def)//设置占位图
                .error(R.drawable.tk_ic_img_err)//设置错误图
                .skipMemoryCache(true)
                .transform(transform)
                .into(imageView);
        //商品名称
        helper.setText(R.id.tk_detail_same_title, item.getTao_title());
        //券后价
        float juan_hou = item.getQuanhou_jiage();
        //原价
        float yuan_price = item.getSize();
        //优惠券
        float coupon = item.getCoupon_info_money();
        // Both branches set the coupon badge's visibility, so a recycled view never keeps the
        // previous item's badge.
        if (coupon > 0) {
            helper.getView(R.id.tk_detail_same_coupon_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.tk_detail_same_coupon, Arith.toString(coupon) + "元");
        } else {
            helper.getView(R.id.tk_detail_same_coupon_layout).setVisibility(View.GONE);
        }
        //价格
        SpannableString priceText = new SpannableString("￥" + Arith.toString(juan_hou));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        // Starting the span at index 1 leaves "￥" at the layout's size and shows only the number
        // at 18 dip.
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spannable.SPAN_MARK_POINT);
        helper.setText(R.id.tk_detail_same_price, priceText);
        //原价
        helper.setText(R.id.tk_detail_same_sprice, "￥" + Arith.toString(coupon > 0 ? yuan_price : juan_hou));
        // The struck price shows the getSize value only when there is a coupon. Otherwise it
        // repeats the price after coupon.
        TextView priceMid = helper.getView(R.id.tk_detail_same_sprice);
        priceMid.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //销量
        helper.setText(R.id.tk_detail_same_sales, item.getVolume() + "人已买");

    }
}
