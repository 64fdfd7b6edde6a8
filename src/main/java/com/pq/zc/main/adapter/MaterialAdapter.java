/*
 * Binds one TbMaterielBean to a grid card. Margins alternate by position, and the picture loads
 * with rounded top corners. A store icon goes in front of the title, followed by prices, coupon,
 * sales and an optional rebate badge. The main price is the final price minus the coupon, with the
 * pre-coupon price struck through. Each optional view is set visible or gone on every bind, so a
 * recycled card cannot keep an old coupon or rebate view. mt_item is registered as a child click
 * target.
 */
package com.pq.zc.main.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.core.view.CenterImageSpan;
import com.pq.zc.main.R;

import java.util.List;

public class MaterialAdapter extends BaseAdapter<TbMaterielBean> {

    public MaterialAdapter(int layoutResId, @Nullable List<TbMaterielBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        super.initClickViews();
        addChildClickViewIds(R.id.mt_item);
    }

    @Override
    protected void convert(BaseVH helper, TbMaterielBean item) {
        super.convert(helper, item);
        // The parity of this position sets the margins: even gets 20 left and 10 right, odd gets
        // 10 left and 20 right, so when even positions are in the left column the gap between two
        // cards is 10 + 10 = 20, matching the outer edges.
        int position = helper.getLayoutPosition() + getHeaderLayoutCount();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 20;
        if (position % 2 == 0) {
            params.leftMargin = 20;
            params.rightMargin = 10;
        } else {
            params.leftMargin = 10;
            params.rightMargin = 20;
        }
        helper.setLayoutParams(R.id.mt_item, params);
        helper.setRadius(R.id.mt_item, 20f);
        // 图片
        ImageView imgView = helper.getView(R.id.mt_img);
        loadImage(imgView, item.getPictUrl(), new float[]{20f, 20f, 0, 0});
        // 标题
        SpannableString builder = new SpannableString(" " + item.getTitle());
        // userType 0 gets the taobao icon and any other value the tmall icon; the icon is a square
        // one third of baseSize wide.
        Drawable drawable = getRes().getDrawable(item.getUserType() == 0 ? R.mipmap.taobao : R.mipmap.tmall);
        int w = baseSize / 3;
        drawable.setBounds(0, 0, w, w);
        builder.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.mt_name)).setText(builder);
        // 优惠券
        float price = Float.parseFloat(item.getZkFinalPrice());
        float couponAmount = item.getCouponAmount();
        // fPrice is what the buyer pays after the coupon, e.g. 39.9 minus a 10 coupon gives 29.9
        // as the main price, with 39.9 shown struck through.
        float fPrice = PriceUtil.subtract(price, couponAmount);
        if (couponAmount > 0) {
            LinearLayout layout = helper.getView(R.id.mt_cop_layout);
            layout.setVisibility(View.VISIBLE);
            GradientDrawable couponBg = new GradientDrawable();
            couponBg.setStroke(3, getRes().getColor(R.color.custom_theme));
            couponBg.setColor(Color.WHITE);
            layout.setBackground(couponBg);
            helper.setText(R.id.mt_cop, PriceUtil.formatPrice(couponAmount) + "元");
        } else {
            helper.getView(R.id.mt_cop_layout).setVisibility(View.GONE);
        }
        // 销量
        helper.setText(R.id.mt_sales, item.getVolume() + "人已买");
        SpannableString priceText = new SpannableString("￥" + PriceUtil.formatPrice(fPrice));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        // The span starts at 1, so the ￥ sign keeps the view's own size and only the digits are
        // drawn at 16dp.
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.mt_price, priceText);
        TextView oldPriceView = helper.getView(R.id.mt_sprice);
        oldPriceView.setText(PriceUtil.formatPrice(price));
        // setFlags replaces all paint flags with strike-through plus anti-alias instead of adding
        // to the existing ones.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 返利: hidden unless this item shows one, so a recycled row does not keep an old rebate.
        helper.getView(R.id.mt_fanli).setVisibility(View.GONE);
        if (AppUtils.isFanliOpen() && item.getFcode() > 0) {
            String fanli = AppUtils.formatFanli((long) item.getFcode());
            // A rebate string starting with "0.0" leaves the badge hidden even though fcode is
            // positive.
            if (!fanli.startsWith("0.0")) {
                TextView tv = helper.getView(R.id.mt_fanli);
                GradientDrawable gd = new GradientDrawable();
                gd.setColors(new int[]{getRes().getColor(R.color.custom_theme), getRes().getColor(R.color.orange)});
                gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gd.setCornerRadius(baseSize);
                tv.setBackground(gd);
                tv.setPadding(25, 8, 25, 8);
                // The hint string takes the currency sign as its format argument, and the
                // formatted rebate is appended after it.
                tv.setText(getContext().getResources().getString(R.string.fanli_hint, "￥") + fanli);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }
}
