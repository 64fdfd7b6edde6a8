/*
 * Fills eleven view fields of a SearchListFragment from the source layout and attaches a
 * SearchListClickListener to the move-to-top view. unbind() nulls the same eleven fields and
 * detaches that listener. Construct the binding once the layout exists and unbind at most once,
 * since a second call throws.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchListFragment's views. Only the move-to-top view has a listener, which unbind() removes.
 */
public class SearchListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the binding has already been released.
   */
  private SearchListFragment target;

  /**
   * Kept only so that unbind() can detach its listener.
   */
  private View moveTopView;

  @UiThread
  public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
    this.target = target;

    View view;
    // SearchListFragment.onTouch compares view ids against search_rlt_data_sort_a, _b and _c and
    // reads this group's checked id, so changing these ids needs the same change there.
    target.searchSortA = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_a, "field 'searchSortA'", RadioButton.class);
    target.searchSortB = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_b, "field 'searchSortB'", RadioButton.class);
    target.searchSortC = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_c, "field 'searchSortC'", RadioButton.class);
    target.searchSortGroup = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_group, "field 'searchSortGroup'", RadioGroup.class);
    target.searchSortCouponText = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_coupon_text, "field 'searchSortCouponText'", TextView.class);
    target.searchSortCouponBtn = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_coupon_btn, "field 'searchSortCouponBtn'", SwitchButton.class);
    target.searchSortLayout = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_layout, "field 'searchSortLayout'", LinearLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
    target.searchSwipLayout = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_swip_layout, "field 'searchSwipLayout'", SmartRefreshLayout.class);
    // Fetched as a plain View first, so the same instance is cast into baseActivityMoveTop,
    // receives the listener and is remembered in moveTopView.
    view = Utils.findRequiredView(source, R.id.base_activity_move_top, "field 'baseActivityMoveTop' and method 'onClicked'");
    target.baseActivityMoveTop = Utils.castView(view, R.id.base_activity_move_top, "field 'baseActivityMoveTop'", FrameLayout.class);
    moveTopView = view;
    view.setOnClickListener(new SearchListClickListener(this, target));
    // hideSortViews sets this layout to GONE together with the sort group.
    target.sortCouponlayout = Utils.findRequiredViewAsType(source, R.id.search_rlt_data_sort_coupon_layout, "field 'sortCouponlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before any view work, so a repeated call throws at the check below.
    SearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSortA = null;
    target.searchSortB = null;
    target.searchSortC = null;
    target.searchSortGroup = null;
    target.searchSortCouponText = null;
    target.searchSortCouponBtn = null;
    target.searchSortLayout = null;
    target.searchRecyclerView = null;
    target.searchSwipLayout = null;
    target.baseActivityMoveTop = null;
    target.sortCouponlayout = null;

    // Runs after target is cleared; it removes the listener set in the constructor and releases
    // the view.
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
