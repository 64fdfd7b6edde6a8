/*
 * Binds the wheel layout's views into LuckyRotaryActivity's package-visible fields and attaches
 * click listeners to the back, record and spin views. unbind reverses the binding so the activity
 * no longer holds these views.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.rotary.LuckyRotaryView;

public class LuckyRotaryActivity_ViewBinding implements Unbinder {
  private LuckyRotaryActivity target;

  private View backView;

  private View recordView;

  private View btnView;

  @UiThread
  public LuckyRotaryActivity_ViewBinding(final LuckyRotaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so every listed
    // view must exist.
    view = Utils.findRequiredView(source, R.id.rotary_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_back, "field 'mBack'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners.
    backView = view;
    // Each clickable view gets its own LuckyRotaryClickListener built from this binding and the
    // activity.
    view.setOnClickListener(new LuckyRotaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rotary_record, "field 'mRecord' and method 'onClicked'");
    target.mRecord = Utils.castView(view, R.id.rotary_record, "field 'mRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new LuckyRotaryClickListener(this, target));
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.rotary_layout, "field 'mLayout'", RelativeLayout.class);
    target.mRotaryView = Utils.findRequiredViewAsType(source, R.id.rotary_view, "field 'mRotaryView'", LuckyRotaryView.class);
    view = Utils.findRequiredView(source, R.id.rotary_btn, "field 'mBtn' and method 'onClicked'");
    target.mBtn = Utils.castView(view, R.id.rotary_btn, "field 'mBtn'", ImageView.class);
    btnView = view;
    view.setOnClickListener(new LuckyRotaryClickListener(this, target));
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.rotary_bottom_layout, "field 'btmLayout'", RelativeLayout.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.rotary_msg, "field 'msgView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecord = null;
    target.mLayout = null;
    target.mRotaryView = null;
    target.mBtn = null;
    target.btmLayout = null;
    target.msgView = null;

    // Listeners are removed after the fields are cleared, which is why the views were stored
    // separately.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
