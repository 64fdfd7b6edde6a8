/*
 * Fills a two-column material product card. It computes the current price as the list price minus
 * the coupon, prefixes the title with a Taobao or Tmall icon, and shows the coupon and rebate
 * labels only when their amounts call for them. Each bind builds new drawables and spans for the
 * row, so nothing is shared between rows except the spacing constant and the inherited icsize.
 */
package com.zx.taokesdk.core.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.zx.taokesdk.core.base.TKBaseAdapter;
import com.zx.taokesdk.core.bean.TKMaterialBean;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.CornerTransform;
import com.zx.taokesdk.core.util.RecyclerViewHolder;
import com.zx.taokesdk.core.util.Util;
import com.zx.taokesdk.core.util.widget.CenterAlignImageSpan;

import java.util.List;

public class TKMaterial2Adapter extends TKBaseAdapter<TKMaterialBean> {

    /**
     * Spacing in pixels, used as the top margin and outer side margins, and halved on each side
     * for the gap between the columns.
     */
    public static final int default_spacing = 20;//默认间隙

    private int height = icsize * 2;

    public TKMaterial2Adapter(int layoutResId, @Nullable List<TKMaterialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, TKMaterialBean item) {
        int pos = helper.getLayoutPosition() + getHeaderLayoutCount();
        LinearLayout.LayoutParams layoutPm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a top margin is set, so the rows are separated by the next card's top spacing.
        layoutPm.topMargin = default_spacing;
        // With spacing 20, an even position gets left 20 and right 10, and an odd one gets left 10
        // and right 20, giving a 20 px gap between the cards.
        if (pos % 2 == 0) {
            layoutPm.leftMargin = default_spacing;
            layoutPm.rightMargin = default_spacing / 2;
        } else {
            layoutPm.leftMargin = default_spacing / 2;
            layoutPm.rightMargin = default_spacing;
        }
        helper.setLayoutParams(R.id.mt_item, layoutPm);
        //背景
        helper.setBackground(R.id.mt_item, getContext().getResources().getColor(R.color.tk_white), 15.0F);
        //图片
        ImageView mt_img = helper.getView(R.id.mt_img);
        // No corners are excluded here, so all four corners of the image are rounded by 5 dp
        // converted to pixels.
        CornerTransform transform = new CornerTransform(getContext(), Util.dip2px(getContext(), 5.0F));
        Glide.with(getContext())
                .load(item.getPict_url())
                .placeholder( R.drawable.tk_ic_tb_defimg)
                .error(R.drawable.tk_ic_tb_defimg)
                .skipMemoryCache(true)
                .transform(transform)
                .into(mt_img);
        //店铺标题
        SpannableString shopTitle = new SpannableString(" " + item.getTitle());
        // The leading space in shopTitle is a placeholder that the icon span replaces. user_type 0
        // selects the Taobao icon, and any other value selects the Tmall icon.
        Drawable drawable = getContext().getResources().getDrawable(item.getUser_type() == 0 ?
                R.drawable.tk_taobao : R.drawable.tk_tmall);
        // An ImageSpan draws its drawable within the drawable's bounds, so the icon needs explicit
        // bounds, here a square of icsize / 3 px.
        drawable.setBounds(0, 0, icsize / 3, icsize / 3);
        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(drawable);
        shopTitle.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView mt_title = helper.getView(R.id.mt_name);
        mt_title.setText(shopTitle);
        //价格
        //原价
        float yuan_price = item.getZk_final_price();
        //优惠券
        float mt_coupon = item.getCoupon_amount();
        //现价
        float xian_price = Arith.sub(yuan_price, mt_coupon);
        // Shows the coupon amount only when it is positive. For example, a list price of 39.9 with
        // a coupon of 10 shows 10元 here and ￥29.9 as the price.
        if (mt_coupon > 0) {
            LinearLayout cpLayout = helper.getView(R.id.mt_cop_layout);
            cpLayout.setVisibility(View.VISIBLE);
            // Each bind creates a new white background with a 3 px stroke in the theme colour for
            // the coupon box.
            GradientDrawable couponBg = new GradientDrawable();
            couponBg.setStroke(3, getContext().getResources().getColor(R.color.tk_theme));
            couponBg.setColor(Color.WHITE);
            cpLayout.setBackground(couponBg);
            helper.setText(R.id.mt_cop, Arith.toString(mt_coupon) + "元");
        } else {
            helper.getView(R.id.mt_cop_layout).setVisibility(View.GONE);
        }
        //销量
        helper.setText(R.id.mt_sales, item.getVolume() + "人已买");
        //价格
        SpannableString priceText = new SpannableString("￥" + Arith.toString(xian_price));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        // The span covers everything after "￥", so only the digits are drawn at 16 dip.
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.mt_price, priceText);
        //原价
        TextView originalPriceView = helper.getView(R.id.mt_sprice);
        // Unlike the current price, the list price is shown without the "￥" prefix.
        originalPriceView.setText(Arith.toString(yuan_price));
        // Setting the flags replaces those already on the paint with exactly strike-through plus
        // anti-aliasing.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //返利
        int mt_fanli = item.getFcode();
        // The rebate view is hidden unless this item has a rebate to show, so a reused view holder
        // never keeps the previous item's rebate.
        TextView tkfanli = helper.getView(R.id.mt_fanli);
        tkfanli.setVisibility(View.GONE);
        if (mt_fanli > 0) {
            // The label stays hidden when the converted amount starts with "0.0", so an fcode that
            // formats to such a string shows nothing even though it is positive.
            String fanli = Util.convertMoneyStr(mt_fanli);
            if (!fanli.startsWith("0.0")) {
                tkfanli.setVisibility(View.VISIBLE);
                GradientDrawable back = new GradientDrawable();
                back.setColors(new int[]{
                        getContext().getResources().getColor(R.color.tk_theme),
                        getContext().getResources().getColor(R.color.tk_orange)
                });
                back.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                // Uses a left-to-right gradient from the theme colour to orange, with a corner
                // radius of icsize px and a padding of 25 by 8 px.
                back.setCornerRadius(icsize);
                tkfanli.setBackground(back);
                tkfanli.setPadding(25, 8, 25, 8);
                // The text is tk_fanli_hint formatted with "￥" as its argument, followed by the
                // converted amount.
                tkfanli.setText(getContext().getResources().getString(R.string.tk_fanli_hint, "￥") + fanli);
            }
        }
        //点击事件
        helper.addOnClickListener(R.id.mt_item);
    }
}
