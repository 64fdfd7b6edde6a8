/*
 * Connects H5Activity's view fields to views found by id in a source view, and routes clicks on
 * the back and refresh buttons to H5Activity.onClick through debouncing listeners that ignore
 * rapid repeat clicks. initView reads these fields, so they must be bound before it runs. unbind
 * nulls every field and detaches both listeners.
 */
package com.pq.zc.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which lets a second unbind be detected.
   */
  private H5Activity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View backView;

  private View refreshView;

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.h5_page_head_layout, "field 'headLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.h5_page_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.h5_page_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.h5_page_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.h5_page_refresh, "field 'mRefresh' and method 'onClick'");
    target.mRefresh = Utils.castView(view, R.id.h5_page_refresh, "field 'mRefresh'", ImageView.class);
    refreshView = view;
    // The refresh button uses a named listener class that forwards to onClick just as the back
    // button's inline listener does.
    view.setOnClickListener(new RefreshClickListener(this, target));
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.h5_page_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.h5_page_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mProgressBar = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
