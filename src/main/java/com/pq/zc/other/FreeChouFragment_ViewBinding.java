/*
 * Assigns FreeChouFragment's refresh layout and WebView fields from the inflated view by id, using
 * ButterKnife's Utils, which throws if a view is missing or has the wrong type. unbind sets both
 * fields to null; a second call throws IllegalStateException.
 */
package com.pq.zc.other;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeChouFragment_ViewBinding implements Unbinder {
   private FreeChouFragment target;

   @UiThread
   public FreeChouFragment_ViewBinding(FreeChouFragment target, View source) {
      this.target = target;

      target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.free_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mWebView = Utils.findRequiredViewAsType(source, R.id.free_web_view, "field 'mWebView'", WebView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      FreeChouFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRefreshLayout = null;
      target.mWebView = null;
   }
}
