/*
 * Binds six views of the rank list layout into DtkRankListActivity's fields: the back icon,
 * recycler, refresh layout, move-top frame, title and header layout. The back icon gets a
 * RankListClickListener and the move-top frame a RankListMoveTopClickListener. The other four
 * views are bound without listeners. unbind clears the six fields and detaches both listeners, and
 * it throws IllegalStateException if called again.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DtkRankListActivity_ViewBinding implements Unbinder {
  private DtkRankListActivity target;

  /**
   * backView and moveTopView are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View moveTopView;

  @UiThread
  public DtkRankListActivity_ViewBinding(DtkRankListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and handler for that
    // error.
    view = Utils.findRequiredView(source, R.id.rank_list_mat_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.rank_list_mat_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new RankListClickListener(this, target));
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_list_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
    target.searchSwipLayout = Utils.findRequiredViewAsType(source, R.id.rank_list_swip_layout, "field 'searchSwipLayout'", SmartRefreshLayout.class);
    // The frame found here is what the activity's getMoveTopView returns.
    view = Utils.findRequiredView(source, R.id.rank_list_move_top, "field 'baseActivityMoveTop' and method 'onClicked'");
    target.baseActivityMoveTop = Utils.castView(view, R.id.rank_list_move_top, "field 'baseActivityMoveTop'", FrameLayout.class);
    moveTopView = view;
    // The move-top frame uses a different listener class from the back icon.
    view.setOnClickListener(new RankListMoveTopClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rank_list_title, "field 'mTitle'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rank_list_header_layout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtkRankListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.searchRecyclerView = null;
    target.searchSwipLayout = null;
    target.baseActivityMoveTop = null;
    target.mTitle = null;
    target.headerLayout = null;

    // Both listeners are cleared before the references are dropped, so the views no longer hold
    // them.
    backView.setOnClickListener(null);
    backView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
