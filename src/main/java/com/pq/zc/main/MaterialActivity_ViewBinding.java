/*
 * Binds MaterialActivity's views from the inflated layout by id and wires the back button's click,
 * then undoes both in unbind.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialActivity_ViewBinding implements Unbinder {
    private MaterialActivity target;

    private View backView;

    @UiThread
    public MaterialActivity_ViewBinding(MaterialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.mat_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mat_back, "field 'mBack'", ImageView.class);
        backView = view;
        // The listener is built from this binding and the activity; backView keeps the view so
        // that unbind can detach the listener.
        view.setOnClickListener(new MaterialActivityClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mat_title, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mat_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.mat_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.moveTop = null;

        // Removing the listener ends the view's hold on it, since the listener was built with the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
