/*
 * Shows each search-suggestion string as a clickable text row. The row's height is fixed at 0.8 ×
 * icsize, cast to int and so truncated, and it fills the width.
 */
package com.zx.taokesdk.core.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.core.base.TKBaseAdapter;
import com.zx.taokesdk.core.util.RecyclerViewHolder;

import java.util.List;

public class TKSrchAssocAdapter extends TKBaseAdapter<String> {

    public TKSrchAssocAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onConvert(RecyclerViewHolder helper, String item) {
        //内容
        helper.addOnClickListener(R.id.tk_srch_asso_text);
        helper.setText(R.id.tk_srch_asso_text, item);
        //调整样式
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (icsize * 0.8));
        // The layout params are rebuilt on every bind, so each recycled row keeps the same height.
        helper.setLayoutParams(R.id.tk_srch_asso_text, layoutParams);
    }
}
