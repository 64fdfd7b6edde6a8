package com.pq.zc.main.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Template page cell: one banner picture (a BannerBean's bimg). A tap goes to the page's click
 * support through the cell.
 */
public class HomeBannerView extends ImageView implements ITangramViewLifeCycle {

    public HomeBannerView(Context context) {
        super(context);
        // Center crop fills the cell whatever the picture's shape, cutting off what overflows at
        // the edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself takes the tap, so later binds need not touch the listener.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        Glide.with(getContext()).load(cell.optStringParam("bimg")).into(this);
    }

    /**
     * Nothing is released; the next bind's Glide load into this view replaces the earlier request.
     */
    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
