/*
 * Binds the refresh layout, the product recycler and the move-top frame of SubFragment from its
 * inflated layout into the fragment's fields, and nulls them on unbind.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubFragment_ViewBinding implements Unbinder {
  private SubFragment target;

  @UiThread
  public SubFragment_ViewBinding(SubFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has another type.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.sub_list_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.sub_list_recycler, "field 'mRecycler'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.sub_list_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRecycler = null;
    target.moveTop = null;
  }
}
