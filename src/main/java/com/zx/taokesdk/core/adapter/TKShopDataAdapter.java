/*
 * Binds a shop product into a two-column grid card. It works like the same-item card but with a 30
 * px margin, a title prefixed by a shop-type icon, and a shop-name line. Glide decodes each image
 * to the same square size the view is set to. The screen width and margin are read once when the
 * adapter is built and used on every bind.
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
import com.bumptech.glide.request.RequestOptions;
import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.base.TKBaseAdapter;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.util.Alicdn;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.CornerTransform;
import com.zx.taokesdk.core.util.RecyclerViewHolder;
import com.zx.taokesdk.core.util.TextViewHelper;
import com.zx.taokesdk.core.util.Util;

import java.util.List;

public class TKShopDataAdapter extends TKBaseAdapter<TKTaokeBean> {

    /**
     * Screen width read once when the adapter is built, and used to work out the image side.
     */
    private int width = TaoKeUtil.getWidth();
    /**
     * Raw pixel margin. Each card gets it on the outer side and half of it toward the other
     * column.
     */
    private int margin = 30;

    public TKShopDataAdapter(int layoutResId, @Nullable List<TKTaokeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, TKTaokeBean item) {
        // Subtracting the header count makes the first data item even, so it lands in the left
        // column.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        LinearLayout.LayoutParams layoutPm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // With margin 30, an even item gets left 30 and right 15, and an odd item gets left 15 and
        // right 30, which meet in a 30 px gutter.
        if (pos % 2 == 0) {
            layoutPm.leftMargin = margin;
            layoutPm.rightMargin = margin / 2;
        } else {
            layoutPm.leftMargin = margin / 2;
            layoutPm.rightMargin = margin;
        }
        layoutPm.topMargin = margin / 2;
        layoutPm.bottomMargin = margin / 2;
        helper.setLayoutParams(R.id.tk_my_same_layout, layoutPm);
        //点击事件
        helper.addOnClickListener(R.id.tk_my_same_layout);
        //背景
        helper.setBackground(R.id.tk_my_same_layout, Color.WHITE, 15.0F);
        //图片
        int imgWH = (width - margin * 3) / 2;
        // imgWH = (width - 3 * margin) / 2. For example, width 1080 gives (1080 - 90) / 2 = 495
        // px.
        ImageView imageView = helper.getView(R.id.tk_my_same_img);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imgWH, imgWH));
        String img = item.getMain_pic();
        CornerTransform transform = new CornerTransform(getContext(), Util.dip2px(getContext(), 5.0F));
        transform.setExceptCorner(false, false, true, true);
        // The override to imgWH makes Glide decode at the view's size. The two corners set by
        // setExceptCorner stay as CornerTransform handles them.
        Glide.with(getContext()).load(Alicdn.webp(img, 500))
                .placeholder(R.drawable.tk_ic_img_def)//设置占位图
                .error(R.drawable.tk_ic_img_err)//设置错误图
                .skipMemoryCache(true)
                .transform(transform)
                .apply(new RequestOptions().override(imgWH, imgWH))//设置图片大小
                .into(imageView);
        //商品名称
        TextView tvTitle = helper.getView(R.id.tk_my_same_title);
        // The shop type is turned into a string and passed with the title to
        // TextViewHelper.setLeftImage, which supplies the text shown, icon included.
        tvTitle.setText(TextViewHelper.setLeftImage(getContext(),
                item.getShop_type() + "", item.getTitle()));
        //券后价
        float juan_hou = item.getActual_price();
        //原价
        float yuan_price = item.getOriginal_price();
        //优惠券
        float coupon = item.getCoupon_price();
        // Both branches set the coupon badge's visibility, so a recycled view never shows a stale
        // coupon.
        if (coupon > 0) {
            helper.getView(R.id.tk_my_same_coupon_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.tk_my_same_coupon, Arith.toString(coupon) + "元");
        } else {
            helper.getView(R.id.tk_my_same_coupon_layout).setVisibility(View.GONE);
        }
        //价格
        SpannableString priceText = new SpannableString("￥" + Arith.toString(juan_hou));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        // The size span starts after "￥", so only the amount is drawn at 18 dip.
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spannable.SPAN_MARK_POINT);
        helper.setText(R.id.tk_my_same_price, priceText);
        //原价
        helper.setText(R.id.tk_my_same_sprice, "￥" + Arith.toString(coupon > 0 ? yuan_price : juan_hou));
        // With a coupon, the struck line shows the original price. Without one, it repeats the
        // actual price.
        TextView priceMid = helper.getView(R.id.tk_my_same_sprice);
        // setPaintFlags sets the flags to strike-through alone, replacing any other flags on the
        // paint.
        priceMid.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //销量
        helper.setText(R.id.tk_my_same_sales, item.getMonth_sales() + "人已买");
        //店铺
        helper.setText(R.id.tk_my_same_shop, item.getShopName());
    }
}
