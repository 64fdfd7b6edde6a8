package com.pq.zc.cmp.adapter;

import androidx.annotation.Nullable;

import com.pq.zc.core.R;
import com.pq.zc.core.base.adapter.BaseAdapter;
import com.pq.zc.core.base.adapter.BaseVH;

import java.util.List;

/** Entries of the top-right menu popup; a tap on an entry is an item child click. */
public class MenuAdapter extends BaseAdapter<String> {

    public MenuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void initClickViews() {
        // Only the text view reports clicks, so listeners must use the item child click callback,
        // not item click.
        addChildClickViewIds(R.id.menu_item_text);
    }

    @Override
    protected void convert(BaseVH helper, String item) {
        helper.setText(R.id.menu_item_text, item);
    }
}
