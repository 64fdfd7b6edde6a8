/*
 * Binds the views of a NineFragment layout to the fragment's fields and wires a click listener to
 * the back button, then undoes both in unbind. The constructor must run after the layout is
 * inflated, because each lookup is required and fails if its id is absent from source. unbind can
 * run only once: it clears target first, so a second call finds it null and throws.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;

public class NineFragment_ViewBinding implements Unbinder {
  private NineFragment target;

  /**
   * Held separately so unbind can still reach the back view after target.backBtn has already been
   * set to null.
   */
  private View backView;

  @UiThread
  public NineFragment_ViewBinding(final NineFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.nine_head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mHeadBGImage = Utils.findRequiredViewAsType(source, R.id.nine_head_bg, "field 'mHeadBGImage'", ImageView.class);
    target.mHeadTxtImage = Utils.findRequiredViewAsType(source, R.id.nine_head_txt, "field 'mHeadTxtImage'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nine_tab_layout, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nine_view_pager, "field 'mViewPager'", ViewPager.class);
    target.advContent = Utils.findRequiredViewAsType(source, R.id.nine_adv_content, "field 'advContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nine_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.nine_back, "field 'backBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new NineFragmentClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mHeadBGImage = null;
    target.mHeadTxtImage = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.advContent = null;
    target.backBtn = null;

    // Removing the listener drops the view's link to the listener object, which was built with
    // both this binding and the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
