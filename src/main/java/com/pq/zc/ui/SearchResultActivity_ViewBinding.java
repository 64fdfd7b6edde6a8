/*
 * Wires the views of activity_search_result into SearchResultActivity's package-private fields,
 * following the ButterKnife binding pattern that ButterKnife.bind(this) in the activity's onCreate
 * relies on. The constructor looks up each required view by id and type and gives the search
 * button a SearchResultClickListener holding both the binding and the activity; unbind later
 * clears every field and that listener.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.indicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;
    private View searchBtnView;

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity searchResultActivity, View view) {
        this.target = searchResultActivity;
        // The findRequired helpers throw when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        searchResultActivity.searchIcon = Utils.findRequiredViewAsType(view, R.id.search_rlt_icon, "field 'searchIcon'", ImageView.class);
        searchResultActivity.searchEdit = Utils.findRequiredViewAsType(view, R.id.search_rlt_edit, "field 'searchEdit'", EditText.class);
        View btnView = Utils.findRequiredView(view, R.id.search_rlt_btn, "field 'searchBtn' and method 'onClick'");
        searchResultActivity.searchBtn = Utils.castView(btnView, R.id.search_rlt_btn, "field 'searchBtn'", TextView.class);
        // The button view is kept separately so unbind can remove its click listener after the
        // activity's field is already cleared.
        this.searchBtnView = btnView;
        btnView.setOnClickListener(new SearchResultClickListener(this, searchResultActivity));
        searchResultActivity.searchLayout = Utils.findRequiredViewAsType(view, R.id.search_rlt_layout, "field 'searchLayout'", LinearLayout.class);
        searchResultActivity.mIndicator = Utils.findRequiredViewAsType(view, R.id.srch_rlt_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        searchResultActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.srch_rlt_view_pager, "field 'mViewPager'", ViewPager.class);
        searchResultActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.srch_rlt_scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchResultActivity searchResultActivity = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (searchResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchResultActivity.searchIcon = null;
        searchResultActivity.searchEdit = null;
        searchResultActivity.searchBtn = null;
        searchResultActivity.searchLayout = null;
        searchResultActivity.mIndicator = null;
        searchResultActivity.mViewPager = null;
        searchResultActivity.scrollView = null;
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
    }
}
