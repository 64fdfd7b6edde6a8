/*
 * Binds TypeFragment's eleven views to its fields and wires click handling on three of them. The
 * constructor finds each view by id in source, and the typed lookups also cast it to the field's
 * class. The search layout, sub button and confirm button each get their own TypeClickListener,
 * built with this binding and the target. Those three views are also kept in this binding's
 * fields, so unbind can remove their listeners after nulling the target's fields. A second unbind
 * call throws because the first clears target.
 */
package com.pq.zc.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;

public class TypeFragment_ViewBinding implements Unbinder {
    private TypeFragment target;

    private View searchLayoutView;
    private View subBtnView;
    private View subSelBtnView;

    @UiThread
    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        this.target = target;

        target.holder = Utils.findRequiredView(source, R.id.type_holder, "field 'holder'");
        // One lookup serves both the field and the click handler, hence the combined description
        // used in the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.type_search_layout, "field 'searchLayout' and method 'onClick'");
        // castView checks the found view against RelativeLayout before assigning it.
        target.searchLayout = Utils.castView(view, R.id.type_search_layout, "field 'searchLayout'", RelativeLayout.class);
        // Kept so unbind can detach the listener after the target's field is cleared.
        searchLayoutView = view;
        view.setOnClickListener(new TypeClickListener(this, target));

        target.searchHint = Utils.findRequiredViewAsType(source, R.id.type_search_hint, "field 'searchHint'", TextView.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.type_search_btn, "field 'searchBtn'", TextView.class);
        target.mAdvContent = Utils.findRequiredViewAsType(source, R.id.type_adv_content, "field 'mAdvContent'", FrameLayout.class);

        // The view variable is reused for each clickable view; its value is saved to a field
        // before the next reuse.
        view = Utils.findRequiredView(source, R.id.type_sub_btn, "field 'mSubBtn' and method 'onClick'");
        target.mSubBtn = Utils.castView(view, R.id.type_sub_btn, "field 'mSubBtn'", ImageView.class);
        subBtnView = view;
        view.setOnClickListener(new TypeClickListener(this, target));

        target.mSubIndicator = Utils.findRequiredViewAsType(source, R.id.type_magic_ind, "field 'mSubIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.type_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSubLayout = Utils.findRequiredViewAsType(source, R.id.type_sub_layout, "field 'mSubLayout'", RelativeLayout.class);
        target.mSubRecycler = Utils.findRequiredViewAsType(source, R.id.type_sub_recycler, "field 'mSubRecycler'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.type_sub_sel_btn, "field 'mSubSelBtn' and method 'onClick'");
        target.mSubSelBtn = Utils.castView(view, R.id.type_sub_sel_btn, "field 'mSubSelBtn'", TextView.class);
        subSelBtnView = view;
        view.setOnClickListener(new TypeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeFragment target = this.target;
        // target marks whether the binding is still live; after the first unbind it is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.holder = null;
        target.searchLayout = null;
        target.searchHint = null;
        target.searchBtn = null;
        target.mAdvContent = null;
        target.mSubBtn = null;
        target.mSubIndicator = null;
        target.mViewPager = null;
        target.mSubLayout = null;
        target.mSubRecycler = null;
        target.mSubSelBtn = null;

        // Listeners are removed after the fields are nulled, through the views this binding kept.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        subBtnView.setOnClickListener(null);
        subBtnView = null;
        subSelBtnView.setOnClickListener(null);
        subSelBtnView = null;
    }
}
