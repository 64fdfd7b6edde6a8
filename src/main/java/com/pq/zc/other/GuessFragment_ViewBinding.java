/*
 * Binds GuessFragment's four layout views to its package-private fields and clears them again. The
 * constructor looks up each view in source by id, and the typed lookups also cast the view to the
 * field's class. unbind nulls the same four fields. A second unbind call throws, because the first
 * call clears target.
 */
package com.pq.zc.other;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessFragment_ViewBinding implements Unbinder {
    private GuessFragment target;

    @UiThread
    public GuessFragment_ViewBinding(GuessFragment target, View source) {
        this.target = target;

        // The quoted description is used in the error if the id is not found, since these views
        // are required.
        target.holder = Utils.findRequiredView(source, R.id.guess_holder, "field 'holder'");
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.guess_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.guess_recycler, "field 'mRecycler'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.guess_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessFragment target = this.target;
        // target doubles as the "already bound" flag; after the first unbind it is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.holder = null;
        target.mSmartRefresh = null;
        target.mRecycler = null;
        target.moveTop = null;
    }
}
