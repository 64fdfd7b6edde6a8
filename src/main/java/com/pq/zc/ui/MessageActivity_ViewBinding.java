/*
 * Butter Knife binding that finds MessageActivity's back and menu icons, refresh layout and list
 * by id, casts them into the activity's fields, and gives each icon its own MessageClickListener
 * so taps reach the activity's onClick. The two icons are also kept here so unbind can detach
 * their listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  private View menuView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.message_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.message_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.message_menu, "field 'mMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_swip_view, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes any second unbind fail at this check with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
