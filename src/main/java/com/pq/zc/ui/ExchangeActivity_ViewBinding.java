/*
 * Finds ExchangeActivity's required views in the source view and assigns them to its
 * package-visible fields. It gives the back, customer-service and submit views their own
 * ExchangeClickListener each, built with this binding and the target. unbind clears every assigned
 * field and detaches those listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ExchangeActivity's views; back, customer service and submit go to onClicked.
 */
public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View backView;

  private View kefuView;

  private View submitView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.exchange_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.exchange_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each clickable view gets a new listener instance of its own.
    view.setOnClickListener(new ExchangeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.exchange_kefu, "field 'kefuView' and method 'onClicked'");
    target.kefuView = Utils.castView(view, R.id.exchange_kefu, "field 'kefuView'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new ExchangeClickListener(this, target));
    // Submit has no field on the activity; the binding keeps the view only so it can clear the
    // listener later.
    view = Utils.findRequiredView(source, R.id.exchange_submit, "method 'onClicked'");
    submitView = view;
    view.setOnClickListener(new ExchangeClickListener(this, target));
    target.topBar = Utils.findRequiredView(source, R.id.exchange_top, "field 'topBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.exchange_bottom, "field 'bottomBar'");
    // The layout-only views are looked up after the clickable ones, with no click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchange_page_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.pinContainer = Utils.findRequiredViewAsType(source, R.id.exchange_pin_container, "field 'pinContainer'", ViewGroup.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.exchange_agree, "field 'agreeCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.kefuView = null;
    target.topBar = null;
    target.bottomBar = null;
    target.mRecyclerView = null;
    target.pinContainer = null;
    target.agreeCheckBox = null;

    // The listeners are removed so that the kept views no longer lead back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
