/*
 * An image cell that loads its picture through the cell on every bind and hands itself to the cell
 * as the click target.
 */
package com.pq.zc.center.view;

import android.content.Context;
import android.widget.ImageView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/** A full-width picture ("imgUrl") that acts like an entry when tapped. */
public class MySingleBannerView extends ImageView implements ITangramViewLifeCycle {

    public MySingleBannerView(Context context) {
        super(context);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void cellInited(BaseCell cell) {
        cell.setOnClickListener(this, 0);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Loading goes through the cell, so Tangram's configured image loader does it; a rebound
        // view simply gets the new address loaded into it.
        cell.doLoadImageUrl(this, cell.optStringParam("imgUrl"));
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
