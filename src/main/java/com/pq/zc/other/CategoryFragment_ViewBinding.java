/*
 * Connects CategoryFragment's view fields to the views of its inflated layout through
 * ButterKnife's Unbinder contract, and detaches them again. The constructor looks up each view by
 * id in source, casts it to the field's type and assigns it to the fragment's field. It also
 * attaches a CategoryViewClickListener to the search bar and to its edit field. unbind nulls the
 * fragment's fields and removes both listeners. It can succeed only once.
 */
package com.pq.zc.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryFragment_ViewBinding implements Unbinder {
   private CategoryFragment target;

   /**
    * These two views are kept so unbind can still remove their click listeners after the
    * fragment's fields are set to null.
    */
   private View srchBarLayoutView;
   private View srchEditView;

   @UiThread
   public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from source, and its error message quotes this
      // description.
      view = Utils.findRequiredView(source, R.id.srch_bar_layout, "field 'mSrchBarLayout' and method 'onViewClicked'");
      target.mSrchBarLayout = Utils.castView(view, R.id.srch_bar_layout, "field 'mSrchBarLayout'", LinearLayout.class);
      srchBarLayoutView = view;
      // Each listener gets both this binding and the fragment, so a click on either view reaches
      // the same target.
      view.setOnClickListener(new CategoryViewClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.srch_edit, "field 'mEditText' and method 'onViewClicked'");
      target.mEditText = Utils.castView(view, R.id.srch_edit, "field 'mEditText'", EditText.class);
      srchEditView = view;
      view.setOnClickListener(new CategoryViewClickListener(this, target));
      target.webview = Utils.findRequiredViewAsType(source, R.id.active_webview, "field 'webview'", WebView.class);
      target.mSrchIcon = Utils.findRequiredViewAsType(source, R.id.srch_icon, "field 'mSrchIcon'", ImageView.class);
      target.holderView = Utils.findRequiredView(source, R.id.cate_holder_view, "field 'holderView'");
   }

   @CallSuper
   @Override
   public void unbind() {
      // The local copy lets unbind clear this.target first while still nulling the fields; a
      // repeat call then sees null and throws.
      CategoryFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mSrchBarLayout = null;
      target.mEditText = null;
      target.webview = null;
      target.mSrchIcon = null;
      target.holderView = null;

      srchBarLayoutView.setOnClickListener(null);
      srchBarLayoutView = null;
      srchEditView.setOnClickListener(null);
      srchEditView = null;
   }
}
