/*
 * Butter Knife binding that finds each of OrderCommitActivity's views by id, casts it to its
 * widget type and stores it in the activity's fields. The back icon, submit button and help text
 * are also kept in private fields and each gets its own OrderCommitClickListener, which is how
 * their clicks reach the activity's onClick. unbind clears the fields and detaches those
 * listeners, and only the first call succeeds.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  private OrderCommitActivity target;

  private View backView;

  private View submitView;

  private View expdView;

  @UiThread
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.order_com_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.order_com_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new OrderCommitClickListener(this, target));
    target.oidLayout = Utils.findRequiredViewAsType(source, R.id.order_comit_oid_layout, "field 'oidLayout'", RelativeLayout.class);
    target.oidEdtxt = Utils.findRequiredViewAsType(source, R.id.order_comit_oid, "field 'oidEdtxt'", EditText.class);
    target.alt = Utils.findRequiredViewAsType(source, R.id.order_comit_alt, "field 'alt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_comit_sub, "field 'subBtn' and method 'onClick'");
    // castView throws if the view found is not a Button.
    target.subBtn = Utils.castView(view, R.id.order_comit_sub, "field 'subBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new OrderCommitClickListener(this, target));
    target.expa = Utils.findRequiredViewAsType(source, R.id.order_comit_expa, "field 'expa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_comit_expd, "field 'expd' and method 'onClick'");
    target.expd = Utils.castView(view, R.id.order_comit_expd, "field 'expd'", TextView.class);
    expdView = view;
    view.setOnClickListener(new OrderCommitClickListener(this, target));
    // The radio group and both buttons are bound without listeners; OrderCommitActivity attaches
    // the group's checked-change listener itself in initView.
    target.comitGroup = Utils.findRequiredViewAsType(source, R.id.order_comit_type_group, "field 'comitGroup'", RadioGroup.class);
    target.orderCommitBtb = Utils.findRequiredViewAsType(source, R.id.order_comit_menu_tb, "field 'orderCommitBtb'", RadioButton.class);
    target.orderCommitBpdd = Utils.findRequiredViewAsType(source, R.id.order_comit_menu_pdd, "field 'orderCommitBpdd'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommitActivity target = this.target;
    // Clearing target first makes any second unbind fail at this check with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.oidLayout = null;
    target.oidEdtxt = null;
    target.alt = null;
    target.subBtn = null;
    target.expa = null;
    target.expd = null;
    target.comitGroup = null;
    target.orderCommitBtb = null;
    target.orderCommitBpdd = null;

    // Detaching the listeners removes the views' references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    expdView.setOnClickListener(null);
    expdView = null;
  }
}
