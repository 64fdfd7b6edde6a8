/*
 * Connects BannerListActivity's view fields to the views found by id in the source view, and
 * routes clicks on the back and move-top views to the activity's OnClicked. The constructor binds
 * everything at once. unbind nulls the activity's fields and detaches both click listeners. unbind
 * may run only once, because a second call throws IllegalStateException.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BannerListActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View backView;

  private View moveTopView;

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted text names the field in the error raised when the id is
    // absent.
    target.mHolder = Utils.findRequiredView(source, R.id.banner_list_pholder, "field 'mHolder'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.banner_list_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    // The view is looked up once as a plain View and then cast, so one reference serves both the
    // field and the click wiring.
    view = Utils.findRequiredView(source, R.id.banner_list_back, "field 'mBack' and method 'OnClicked'");
    target.mBack = Utils.castView(view, R.id.banner_list_back, "field 'mBack'", TextView.class);
    backView = view;
    // A debounced listener that calls target.OnClicked.
    view.setOnClickListener(new BannerListBackClickListener(this, target));
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.banner_list_title_img, "field 'mTitleImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.banner_list_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.banner_list_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.banner_list_move_top, "field 'moveTopLayout' and method 'OnClicked'");
    target.moveTopLayout = Utils.castView(view, R.id.banner_list_move_top, "field 'moveTopLayout'", FrameLayout.class);
    moveTopView = view;
    view.setOnClickListener(new BannerListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mHolder = null;
    target.mTitleLayout = null;
    target.mBack = null;
    target.mTitleImg = null;
    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTopLayout = null;

    // Removing the listeners drops their references to the activity and the binding.
    backView.setOnClickListener(null);
    backView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
