/*
 * Binds one cell of the category-picker grid. Each cell gets a translucent rounded background, the
 * type's label and icon, and a selection mark. The mark is shown only when the type's selected
 * flag is set. The icon and mark sizes scale from unitSize, inherited from BaseAdapter. Selection
 * flags are set by TypeFragment, which then refreshes the whole adapter.
 */
package com.pq.zc.other;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;

import java.util.List;

public class TypeSubAdapter extends BaseAdapter<ProductType> {

    public TypeSubAdapter(int layoutResId, @Nullable List<ProductType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, ProductType item) {
        super.convert(helper, item);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getRes().getColor(R.color.orange));
        // An alpha of 50 out of 255 makes the orange a light tint behind the icon.
        drawable.setAlpha(50);
        drawable.setCornerRadius(15);
        helper.getView(R.id.type_sub_item).setBackground(drawable);

        helper.setText(R.id.type_sub_item_name, item.getLabel());

        ImageView img = helper.getView(R.id.type_sub_item_icon);
        img.setImageResource(item.getIconRes());
        // The icon is 0.7 unitSize wide and centred, with the right margin shifting it slightly
        // left.
        int w = (int) (unitSize * 0.7);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, 30, 20, 30);
        img.setLayoutParams(params);

        // Show the selection mark only on the selected type
        if (item.isSelected()) {
            img = helper.getView(R.id.type_sub_item_sel);
            // The mark is half of unitSize wide and pinned to the top right corner.
            w = unitSize / 2;
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
            params = new RelativeLayout.LayoutParams(w, h);
            params.setMargins(0, 5, 5, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            img.setLayoutParams(params);
            img.setVisibility(View.VISIBLE);
        } else {
            // An unselected cell hides the mark, so a recycled view that was selected does not
            // keep showing it.
            helper.getView(R.id.type_sub_item_sel).setVisibility(View.GONE);
        }
    }
}
