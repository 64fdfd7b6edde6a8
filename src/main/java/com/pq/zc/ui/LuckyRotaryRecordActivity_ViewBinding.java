/*
 * Binds the record screen's back button, main panel, list container and RecyclerView into
 * LuckyRotaryRecordActivity. Only the back view gets a click listener, and unbind clears the
 * fields and removes that listener.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LuckyRotaryRecordActivity_ViewBinding implements Unbinder {
  private LuckyRotaryRecordActivity target;

  private View backView;

  @UiThread
  public LuckyRotaryRecordActivity_ViewBinding(final LuckyRotaryRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rotary_record_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_record_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove its listener.
    backView = view;
    // The listener is built from this binding and the activity.
    view.setOnClickListener(new LuckyRotaryRecordClickListener(this, target));
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rotary_record_layout, "field 'mainLayout'", LinearLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.rotary_record_list_layout, "field 'listLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rotary_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryRecordActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mainLayout = null;
    target.listLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
