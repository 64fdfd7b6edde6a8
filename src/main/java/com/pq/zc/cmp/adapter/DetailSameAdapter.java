package com.pq.zc.cmp.adapter;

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

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.util.PriceUtil;

import java.util.List;

/**
 * The detail screen's similar goods: picture on the left; title, price after the coupon, the
 * struck-through price before it, the coupon and the sales on the right.
 */
public class DetailSameAdapter extends BaseAdapter<GuessLikeBean> {

    public DetailSameAdapter(int layoutResId, @Nullable List<GuessLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, GuessLikeBean item) {
        super.convert(helper, item);
        // The picture is a quarter of the screen wide, rounded on the left next to the card edge.
        ImageView imageView = helper.getView(R.id.detail_same_img);
        // Integer division, so a unitSize of 1080 gives a 270 px square.
        int size = unitSize / 4;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // Falls back to getWhite_image() when pict_url is null or empty.
        String img = TextUtils.isEmpty(item.getPict_url()) ? item.getWhite_image() : item.getPict_url();
        loadImage(imageView, img, new float[]{12f, 0, 0, 12f});
        helper.setText(R.id.detail_same_title, item.getTao_title());

        float coupon = item.getCoupon_info_money();
        float price = item.getQuanhou_jiage();
        SpannableString priceText = new SpannableString("￥" + PriceUtil.formatPrice(price));
        // Only the amount is enlarged; the currency sign keeps the row's text size.
        priceText.setSpan(new AbsoluteSizeSpan(18, true), 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.detail_same_price, priceText);
        TextView sPrice = helper.getView(R.id.detail_same_sprice);
        sPrice.setText("￥" + PriceUtil.formatPrice(PriceUtil.calcOriginalPrice(coupon, price)));
        // setFlags replaces every paint flag, so only strike-through and anti-aliasing stay on.
        sPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView couponText = helper.getView(R.id.detail_same_coupon);
        // The text below is set even when hidden; a coupon of 0 or less hides the view.
        couponText.setVisibility(coupon > 0 ? View.VISIBLE : View.GONE);
        couponText.setText(" 券" + PriceUtil.formatPrice(coupon) + "元 ");
        helper.setText(R.id.detail_same_sales, item.getVolume() + "人已买");
    }
}
