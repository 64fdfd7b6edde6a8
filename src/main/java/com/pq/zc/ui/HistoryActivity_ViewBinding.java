/*
 * Binds HistoryActivity's view fields by id from the given root view and gives each of the back
 * and menu icons its own HistoryClickListener; unbind reverses both. The Utils lookups fail when
 * an id is missing or the view has the wrong type, and the quoted text names the field for that
 * error.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;
    /**
     * Both clickable views are kept so unbind can remove their listeners from the same view
     * objects.
     */
    private View viewHistoryBack;
    private View viewHistoryMenu;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.history_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.history_back, "field 'mBack'", ImageView.class);
        this.viewHistoryBack = view;
        view.setOnClickListener(new HistoryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.history_menu, "field 'menu' and method 'onClicked'");
        target.menu = Utils.castView(view, R.id.history_menu, "field 'menu'", ImageView.class);
        this.viewHistoryMenu = view;
        view.setOnClickListener(new HistoryClickListener(this, target));
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_easyrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every bound field is nulled so the activity no longer holds its views after unbinding.
        this.target = null;
        target.mBack = null;
        target.menu = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        this.viewHistoryBack.setOnClickListener(null);
        this.viewHistoryBack = null;
        this.viewHistoryMenu.setOnClickListener(null);
        this.viewHistoryMenu = null;
    }
}
