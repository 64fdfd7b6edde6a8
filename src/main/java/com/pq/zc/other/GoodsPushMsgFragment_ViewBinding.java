/*
 * Binds GoodsPushMsgFragment's title, refresh layout, list, move-to-top frame and header bar
 * fields from the inflated view by id, and clears all of them in unbind. The fragment's initView
 * and initAdapter dereference these fields, so they are usable only between construction of this
 * binding and unbind.
 */
package com.pq.zc.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsPushMsgFragment_ViewBinding implements Unbinder {
   private GoodsPushMsgFragment target;

   @UiThread
   public GoodsPushMsgFragment_ViewBinding(GoodsPushMsgFragment target, View source) {
      this.target = target;

      // Utils.findRequiredViewAsType resolves and casts each view by id, and the description string names the field in
      // any lookup error.
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'mTitle'", TextView.class);
      target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.moveTop = Utils.findRequiredViewAsType(source, R.id.hot_move_top, "field 'moveTop'", FrameLayout.class);
      target.headerLayout = Utils.findRequiredViewAsType(source, R.id.hot_header_layout, "field 'headerLayout'", RelativeLayout.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      // The local copy lets this.target be cleared before the fields are nulled, so a second
      // unbind finds null and throws instead of running again.
      GoodsPushMsgFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTitle = null;
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
      target.moveTop = null;
      target.headerLayout = null;
   }
}
