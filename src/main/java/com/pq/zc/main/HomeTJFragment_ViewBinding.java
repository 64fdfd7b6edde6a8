/*
 * Binds the fragment's list and back-to-top container by resource id, and unbind releases them.
 * After unbind the target is gone, so a second call throws.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeTJFragment_ViewBinding implements Unbinder {
  private HomeTJFragment target;

  @UiThread
  public HomeTJFragment_ViewBinding(HomeTJFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds another view type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_tj_rv_list, "field 'mRecycler'", RecyclerView.class);
    target.baseActivityMoveTop = Utils.findRequiredViewAsType(source, R.id.home_tj_move_top, "field 'baseActivityMoveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTJFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.baseActivityMoveTop = null;
  }
}
