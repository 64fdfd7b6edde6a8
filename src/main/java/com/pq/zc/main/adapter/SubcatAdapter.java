/*
 * Fills each subcategory cell with the bean's son name and nothing else. The cell's look comes
 * from the layout id passed to the constructor.
 */
package com.pq.zc.main.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.HdkSubCat;
import com.pq.zc.main.R;

import java.util.List;

/**
 * The category page's subcategory names (four-column grid); a tap searches that name.
 */
public class SubcatAdapter extends BaseAdapter<HdkSubCat> {

    public SubcatAdapter(int layoutResId, @Nullable List<HdkSubCat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, HdkSubCat item) {
        super.convert(helper, item);
        helper.setText(R.id.sub_cat_name, item.getSonName());
    }
}
