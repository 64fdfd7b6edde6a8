/*
 * Binds BabyActivity's four views by resource id and releases them again. The constructor looks
 * each view up in the source view, checks its type, and writes it into the activity's field.
 * unbind nulls those fields and drops the target, so a second unbind fails.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;

public class BabyActivity_ViewBinding implements Unbinder {
  private BabyActivity target;

  @UiThread
  public BabyActivity_ViewBinding(BabyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.muying_back, "field 'mBack'", ImageView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.muying_scrollview, "field 'mScroll'", ScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.muying_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.muying_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyActivity target = this.target;
    // The cleared target marks a binding as released, so a repeated unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mScroll = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
