package com.pq.zc.core.listener;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

/** Click on a Tangram cell of a template page. */
public interface ItemClickListener {
    /**
     * position is the index of the clicked cell.
     */
    void onItemClick(View view, BaseCell cell, int position);
}
