/*
 * Fills one grid card per GuessLikeBean. It sets the card's margins by column parity, rounds the
 * card, and puts a store icon before the title, chosen by user_type. The coupon badge shows only
 * for a positive coupon amount, and the rebate badge only when AppUtils.isFanliOpen() and fcode is
 * positive. It writes the after-coupon price with an enlarged bold amount and the original price
 * struck through. Each badge branch sets visibility both ways, so a recycled holder never keeps
 * the previous item's badge.
 */
package com.pq.zc.other;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.core.view.CenterImageSpan;

import java.util.List;

public class GuessAdapter extends BaseAdapter<GuessLikeBean> {
    public GuessAdapter(int layoutResId, @Nullable List<GuessLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH h, GuessLikeBean bean) {
        super.convert(h, bean);

        // With a header count of 1, layout position 3 gives 4, which is even, so the card gets
        // left 20 and right 10. Neighbouring cards then meet with a 10 + 10 gap.
        final int position = h.getLayoutPosition() + getHeaderLayoutCount();
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 20;
        if (position % 2 == 0) {
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 10;
        } else {
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 20;
        }
        h.setLayoutParams(R.id.guess_item, layoutParams);
        h.setRadius(R.id.guess_item, 20);
        this.loadImage((ImageView) h.getView(R.id.guess_item_img), bean.getPict_url(), new float[]{20, 20, 0, 0});
        // The icon span covers index 0 up to localPre.length() - 1 = 1, so it replaces only the
        // first space; the second space separates the icon from the title.
        final String localPre = "  ";
        final String name = localPre + bean.getTao_title();
        TextView view = h.getView(R.id.guess_item_name);
        SpannableString spannableString = new SpannableString(name);
        Drawable icon = this.getContext().getResources().getDrawable(bean.getUser_type() == 0 ? R.mipmap.taobao : R.mipmap.tmall);
        // ImageSpan draws a drawable at its bounds, so without setBounds the icon would have no
        // size; a unitSize of 120 gives a 40 px square.
        icon.setBounds(0, 0, unitSize/3, unitSize/3);
        CenterImageSpan span = new CenterImageSpan(icon, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, localPre.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        final float quan = bean.getCoupon_info_money();
        final float qianhou = bean.getQuanhou_jiage();
        final float price = bean.getSize();
        // A coupon amount of zero or below hides the badge.
        if (quan > 0) {
            view = h.getView(R.id.guess_item_cop);
            view.setText(localPre + PriceUtil.formatPrice(quan) + "元券" + localPre);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(this.getResources().getColor(R.color.red));
            gradientDrawable.setCornerRadius(10);
            view.setBackground(gradientDrawable);
            view.setVisibility(View.VISIBLE);
        } else {
            h.getView(R.id.guess_item_cop).setVisibility(View.GONE);
        }
        if (AppUtils.isFanliOpen() && bean.getFcode() > 0) {
            String fanli = AppUtils.formatFanli((long) bean.getFcode());
            view = h.getView(R.id.guess_item_fanli);
            view.setText(this.getContext().getResources().getString(R.string.fanli_hint, fanli)
                    + "元" + localPre);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(this.getResources().getColor(R.color.yellowb));
            gradientDrawable.setCornerRadius(10);
            view.setBackground(gradientDrawable);
            view.setVisibility(View.VISIBLE);
        } else {
            h.getView(R.id.guess_item_fanli).setVisibility(View.GONE);
        }
        // The prefix is three characters, so both spans start at index 3 and cover only the
        // formatted price; for a price formatted as 12.5, they cover index 3 to 7. The true flag
        // makes 18 a dp size.
        spannableString = new SpannableString("券后￥" + PriceUtil.formatPrice(qianhou));
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        h.setText(R.id.guess_item_price, spannableString);
        view = h.getView(R.id.guess_item_sprice);
        view.setText("原价:" + PriceUtil.formatPrice(price));
        // setFlags replaces all existing paint flags, so anti-aliasing is passed again together
        // with strike-through.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
