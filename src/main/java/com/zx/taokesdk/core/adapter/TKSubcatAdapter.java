/*
 * Binds a subcategory icon and name into a grid cell. The subcategory ids "0" and "1" are control
 * entries that show local expand or fold icons. Any other id loads the category picture with a
 * ring whose colour marks selection. Icon size and spacing come from the screen width and the
 * inherited icsize, read when the adapter is built.
 */
package com.zx.taokesdk.core.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.base.TKBaseAdapter;
import com.zx.taokesdk.core.bean.TkSubCatBean;
import com.zx.taokesdk.core.util.CircleTransform;
import com.zx.taokesdk.core.util.RecyclerViewHolder;

import java.util.List;

public class TKSubcatAdapter extends TKBaseAdapter<TkSubCatBean> {

    private int width = TaoKeUtil.getWidth();
    /**
     * The icon is a square of one eighth of the screen width. For example, width 1080 gives 135
     * px.
     */
    private int size = width / 8;
    /**
     * Vertical margin above and below the icon, derived from the inherited icsize.
     */
    private int margin = icsize / 6;
    /**
     * Ring width in pixels, passed to CircleTransform.
     */
    private int border = 3;

    public TKSubcatAdapter(int layoutResId, @Nullable List<TkSubCatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, TkSubCatBean item) {
        //点击事件
        helper.addOnClickListener(R.id.tk_type_sub_layout);
        //二级类目图标
        ImageView subicon = helper.getView(R.id.tk_type_sub_icon);
        //加载图片
        LinearLayout.LayoutParams layoutPm = new LinearLayout.LayoutParams(size, size);
        // Only the top and bottom margins are set, so the horizontal spacing is left to the parent
        // layout.
        layoutPm.setMargins(0, margin, 0, margin);
        subicon.setLayoutParams(layoutPm);
        //背景
        GradientDrawable iconBg = new GradientDrawable();
        // The radius of width / 5 is more than half the icon side (width / 8), so GradientDrawable
        // clamps it and the background draws as a circle.
        iconBg.setCornerRadius(width / 5);
        iconBg.setColor(getContext().getResources().getColor(R.color.tk_bgcolor));
        subicon.setBackground(iconBg);
        String key = item.getSubcid();
        // Ids "0" and "1" map to the expand and fold drawables. They are circle-cropped and keep
        // the name's existing colour, since no selection state applies to them.
        if (key.equals("0") || key.equals("1")) {
            Glide.with(getContext())
                    .load(key.equals("0") ? R.drawable.tk_ic_sub_expn : R.drawable.tk_ic_sub_fold)
                    .placeholder(R.drawable.tk_ic_img_def)
                    .error(R.drawable.tk_ic_img_err)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(subicon);
            helper.setText(R.id.tk_type_sub_name, item.getSubcname());
        } else {
            // Selected items get a theme-coloured ring. Unselected ones get the same 3 px border
            // in a transparent colour.
            int color = item.isSelected() ? R.color.tk_theme : R.color.tk_transparent;
            CircleTransform transform = new CircleTransform(getContext(), border, ContextCompat.getColor(getContext(), color));
            Glide.with(getContext())
                    .load(item.getScpic())
                    .placeholder(R.drawable.tk_ic_img_def)
                    .error(R.drawable.tk_ic_img_err)
                    .skipMemoryCache(true)
                    .transform(transform)
                    .into(subicon);
            //二级类目名称
            TextView nameView = helper.getView(R.id.tk_type_sub_name);
            nameView.setText(item.getSubcname());
            // The name colour follows selection too, with theme for selected and dark gray
            // otherwise, and is set on every bind so recycled cells do not keep an old colour.
            nameView.setTextColor(getContext().getResources().getColor(item.isSelected() ?
                    R.color.tk_theme : R.color.tk_darkgray));
        }


    }
}
