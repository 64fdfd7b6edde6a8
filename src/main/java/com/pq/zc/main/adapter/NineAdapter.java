/*
 * Binds one ZtkBean to a full-width list card. It fills a cover image twice baseSize wide, the
 * title and the after-coupon price. It adds the struck-through original price, the coupon amount,
 * a gradient buy button and the sales count. A red-outlined rebate badge appears only when rebates
 * are on and the formatted rebate is above zero, and it is hidden otherwise. Image and button
 * sizes derive from baseSize, so they scale together.
 */
package com.pq.zc.main.adapter;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.ZtkBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;

import java.util.List;

public class NineAdapter extends BaseAdapter<ZtkBean> {

    public NineAdapter(int layoutResId, @Nullable List<ZtkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, ZtkBean item) {
        super.convert(helper, item);
        // item
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 20 on left, top and right with none at the bottom, so neighbouring cards are
        // kept apart only by the next card's top margin.
        param.setMargins(20, 20, 20, 0);
        helper.setLayoutParams(R.id.nine_item, param);
        helper.setRadius(R.id.nine_item, 20f);
        // 封面
        ImageView imageView = helper.getView(R.id.nine_item_pic);
        int w = baseSize * 2;
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imgParam);
        loadImage(imageView, item.getWhite_image(), new float[]{20f, 0, 0, 20f});
        // 标题
        helper.setText(R.id.nine_item_name, item.getTao_title());
        // 原始价、优惠券、返利
        float quan = item.getCoupon_info_money();
        float price = item.getQuanhou_jiage();
        // The struck-through price is computed from the coupon and the after-coupon price rather
        // than read from the item.
        float originPrice = PriceUtil.calcOriginalPrice(quan, price);
        // The rebate is parsed back from its formatted string, so a value that formats to zero
        // hides the badge even when fcode is positive.
        float fanli = Float.parseFloat(AppUtils.formatFanli((long) item.getFcode()));
        if (AppUtils.isFanliOpen() && fanli > 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(2, getCtx().getResources().getColor(R.color.red));
            drawable.setCornerRadius(6F);
            helper.getView(R.id.nine_item_fcode).setBackground(drawable);
            helper.setText(R.id.nine_item_fcode, " 返" + PriceUtil.formatPrice(fanli) + "元 ");
            helper.getView(R.id.nine_item_fcode).setVisibility(View.VISIBLE);
        } else {
            // A recycled card must not keep the previous item's rebate badge.
            helper.getView(R.id.nine_item_fcode).setVisibility(View.GONE);
        }
        // price
        String priceText = "￥" + PriceUtil.formatPrice(price);
        SpannableString spannableString = new SpannableString(priceText);
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(12, true);
        // Only the ￥ sign at index 0 is set to 12dp; e.g. in "￥9.9" just the first character
        // shrinks and the amount keeps the view's size.
        spannableString.setSpan(size, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.nine_item_price, spannableString);
        // sprice
        TextView spText = helper.getView(R.id.nine_item_sprice);
        spText.setText("￥" + PriceUtil.formatPrice(originPrice));
        spText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // coupon
        String couponText = PriceUtil.formatPrice(quan) + "元";
        SpannableString couponSpan = new SpannableString(couponText);
        AbsoluteSizeSpan size1 = new AbsoluteSizeSpan(12, true);
        couponSpan.setSpan(size, couponText.length() - 1, couponText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.nine_item_coupon, couponSpan);
        // 按钮
        View buyBtn = helper.getView(R.id.nine_item_btn);
        int buttonHeight = baseSize / 2;
        // The button is 1.5 × baseSize wide and baseSize / 2 tall, e.g. baseSize 200 gives 300 ×
        // 100; a corner radius of baseSize is more than half the height, so GradientDrawable
        // limits it to that half and the ends come out fully round.
        LinearLayout.LayoutParams buyParam = new LinearLayout.LayoutParams((int) (baseSize * 1.5), buttonHeight);
        buyBtn.setLayoutParams(buyParam);
        GradientDrawable btDrawable = new GradientDrawable();
        btDrawable.setColors(new int[]{getCtx().getResources().getColor(R.color.redb), getCtx().getResources().getColor(R.color.red)});
        btDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        btDrawable.setCornerRadius(baseSize);
        helper.getView(R.id.nine_item_btn).setBackground(btDrawable);
        // 销量
        helper.setText(R.id.nine_item_sale, item.getSellCount() + "已买");
    }
}
