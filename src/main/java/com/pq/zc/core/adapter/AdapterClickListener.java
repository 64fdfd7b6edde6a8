package com.pq.zc.core.adapter;

import android.view.View;

import com.pq.zc.core.listener.ItemClickListener;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

/** Hands every click on a Tangram cell to an ItemClickListener, with the cell's position. */
public class AdapterClickListener extends SimpleClickSupport {
    private final ItemClickListener listener;

    public AdapterClickListener(ItemClickListener listener) {
        this.listener = listener;
        // All clicks go straight to defaultClick, without looking up per-type click methods.
        setOptimizedMode(true);
    }

    /**
     * eventType is not passed on; every kind of click reaches the listener alike.
     */
    @Override
    public void defaultClick(View targetView, BaseCell cell, int eventType) {
        // The position is the cell's own pos, not a view position in any adapter.
        listener.onItemClick(targetView, cell, cell.pos);
    }
}
