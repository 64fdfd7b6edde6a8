/*
 * Binds the service screen's back button, message and claim button into LuckyRotaryKefuActivity.
 * It attaches click listeners to the back and claim views, and unbind clears the fields and
 * removes those listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LuckyRotaryKefuActivity_ViewBinding implements Unbinder {
  private LuckyRotaryKefuActivity target;

  private View backView;

  private View copyView;

  @UiThread
  public LuckyRotaryKefuActivity_ViewBinding(final LuckyRotaryKefuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rotary_kefu_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_kefu_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each clickable view gets its own KefuClickListener built from this binding and the activity.
    view.setOnClickListener(new KefuClickListener(this, target));
    // The message field is bound to the rot_kf_wechat view.
    target.msg = Utils.findRequiredViewAsType(source, R.id.rot_kf_wechat, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rot_kf_copy, "field 'copyBtn' and method 'onClicked'");
    target.copyBtn = Utils.castView(view, R.id.rot_kf_copy, "field 'copyBtn'", TextView.class);
    copyView = view;
    view.setOnClickListener(new KefuClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryKefuActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.msg = null;
    target.copyBtn = null;

    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
