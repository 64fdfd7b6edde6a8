/*
 * ButterKnife-style binder for OrderListActivity. The constructor looks up the back button, tab
 * layout and view pager from the source view, assigns them to the activity's fields and attaches a
 * click listener to the back button. unbind reverses all of it and may be called only once.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept so unbind can detach the click listener after target.mBack has been nulled.
   */
  private View backView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_list_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.order_list_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new OrderListClickListener(this, target));
    target.tab = Utils.findRequiredViewAsType(source, R.id.order_list_tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice; target is nulled first so the
    // check holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.tab = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
