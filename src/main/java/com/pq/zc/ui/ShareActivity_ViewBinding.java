/*
 * Binds ShareActivity's back, WeChat and QQ views. Each is both a field and a click target with
 * its own ShareClickListener, built from this binding and the activity. unbind nulls the fields
 * and detaches the listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  private ShareActivity target;

  /**
   * Held only so that unbind can remove its listener.
   */
  private View viewShareBack;

  private View viewShareWechat;

  private View viewShareQq;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if share_back is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.share_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.share_back, "field 'mBack'", ImageView.class);
    this.viewShareBack = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'mWechat' and method 'onClick'");
    target.mWechat = Utils.castView(view, R.id.share_wechat, "field 'mWechat'", TextView.class);
    this.viewShareWechat = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'mQq' and method 'onClick'");
    target.mQq = Utils.castView(view, R.id.share_qq, "field 'mQq'", TextView.class);
    this.viewShareQq = view;
    view.setOnClickListener(new ShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mWechat = null;
    target.mQq = null;

    // Listeners are detached through the kept views after the activity's fields are nulled, since
    // those fields are gone by now.
    this.viewShareBack.setOnClickListener(null);
    this.viewShareBack = null;
    this.viewShareWechat.setOnClickListener(null);
    this.viewShareWechat = null;
    this.viewShareQq.setOnClickListener(null);
    this.viewShareQq = null;
  }
}
