/*
 * Binds the views of TjFragment's layout into its fields by id and clears them again on unbind.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TjFragment_ViewBinding implements Unbinder {
    private TjFragment target;

    @UiThread
    public TjFragment_ViewBinding(TjFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
        // missing or the view is not of the stated type.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.tj_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.tj_move_top, "field 'moveTop'", FrameLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tj_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tj_view_pager, "field 'mViewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.tj_scroll_view, "field 'scrollView'", ScrollView.class);
        // header is bound as a plain View; TjFragment searches inside it for the header widgets.
        target.header = Utils.findRequiredView(source, R.id.tj_header_layout, "field 'header'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TjFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the fragment stops holding the destroyed views.
        target.mSmartRefresh = null;
        target.moveTop = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.scrollView = null;
        target.header = null;
    }
}
