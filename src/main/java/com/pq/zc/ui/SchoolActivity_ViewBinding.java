/*
 * Binds SchoolActivity's back icon, with a SchoolViewClickListener that forwards to onClicked, and
 * its WebView. unbind may run once: it nulls both fields and removes the listener.
 */
package com.pq.zc.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SchoolActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; the null value is what blocks a second call.
   */
  private SchoolActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewSchoolBack;

  @UiThread
  public SchoolActivity_ViewBinding(SchoolActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing; castView throws when the view is not an
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.school_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.school_back, "field 'mBack'", ImageView.class);
    this.viewSchoolBack = view;
    view.setOnClickListener(new SchoolViewClickListener(this, target));
    // The WebView is only looked up; no listener is attached to it here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.school_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mWebView = null;

    this.viewSchoolBack.setOnClickListener(null);
    this.viewSchoolBack = null;
  }
}
