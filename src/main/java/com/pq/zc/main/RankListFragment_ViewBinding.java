/*
 * Fills RankListFragment's header, scroll view, tab indicator, pager and back button from an
 * inflated layout, attaches a click listener to the back button, and releases all of them in
 * unbind. Every lookup is required, so the layout must contain each id. unbind can run only once,
 * because it clears target before anything else.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  /**
   * Held separately so unbind can still detach the listener after target.backBtn has been nulled.
   */
  private View backView;

  @UiThread
  public RankListFragment_ViewBinding(final RankListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_fg_head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mHeadBGImage = Utils.findRequiredViewAsType(source, R.id.rl_fg_head_bg, "field 'mHeadBGImage'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.rl_fg_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.rl_fg_tab_layout, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rl_fg_view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves as both the backBtn field and the click source, so the same view is cast
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_fg_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.rl_fg_back, "field 'backBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new RankListClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mHeadBGImage = null;
    target.mScrollView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.backBtn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
