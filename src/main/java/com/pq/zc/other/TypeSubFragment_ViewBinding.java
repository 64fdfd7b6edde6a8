/*
 * Binds the refresh layout, grid and move-to-top frame of TypeSubFragment's layout into its
 * package-private fields, and clears them on unbind.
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

public class TypeSubFragment_ViewBinding implements Unbinder {
  private TypeSubFragment target;

  @UiThread
  public TypeSubFragment_ViewBinding(TypeSubFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType is called for each id with the field name as its description; the binding stores
    // whatever it returns.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.type_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.type_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSubFragment target = this.target;
    // The target is cleared right after this check, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With mSmartRefresh null, TypeSubDataCallback skips every UI update for responses that arrive
    // after unbinding.
    target.mSmartRefresh = null;
    target.mRecycler = null;
    target.moveTop = null;
  }
}
