/*
 * Binds the video list screen's back button, refresh layout, recycler view and move-top frame to
 * the activity's fields. Back-button clicks go to VideoListViewClickListener. The back view is
 * kept here so unbind can remove its listener. unbind nulls the target first, so a second call
 * throws.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View backView;

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw, with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.video_list_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.video_list_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new VideoListViewClickListener(this,target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_list_refresh_view, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.video_list_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;

    // The listener is cleared through the kept view, since the target's mBack has just been
    // nulled.
    backView.setOnClickListener(null);
    backView = null;
  }
}
