/*
 * Connects a SearchActivity to its inflated layout. The constructor resolves each id in the source
 * view, stores the typed view in the matching target field, and attaches click listeners to four
 * of those views. Three of them share the SearchViewClickListener class, while the search button
 * uses SearchButtonClickListener. unbind() reverses this by nulling the same twenty-two target
 * fields the constructor set and detaching the four listeners. The binding must be built after the
 * layout exists and unbound at most once, since the cleared target field is the only state that
 * records that it is done.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pq.zc.core.view.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the search screen's views onto SearchActivity fields and wires four click targets. unbind()
 * undoes the binding and may run only once per instance.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads it first and treats null as an
   * earlier unbind.
   */
  private SearchActivity target;

  /**
   * The raw views that got click listeners are kept so that unbind() can detach those listeners later.
   */
  private View searchEditView;

  /**
   * The search button's view, the only one of the four whose listener is a
   * SearchButtonClickListener.
   */
  private View searchBtnView;

  private View searchGonglueMoreView;

  private View searchHistoryClearView;

  /**
   * Runs on the UI thread. Every Utils.findRequiredViewAsType lookup runs against the same source view, so each id must
   * exist in that layout.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable lookups, so each result must be copied into its own
    // field before the next lookup overwrites it.
    View view;
    // Lookup and cast in one call; the description string names the field in the error Butter
    // Knife raises when the id is absent or the view has another type.
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    // For the four clickable views, Utils.findRequiredView fetches the plain View first. The same instance is then
    // cast into the typed field, registered as a click target and remembered for unbinding.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Each listener holds both this binding and the target, so they stay reachable until unbind()
    // clears the listener.
    view.setOnClickListener(new SearchViewClickListener(this, target));
    // The search button's description names method 'onClick' where the other three name
    // 'onClicked', in line with its separate listener class.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new SearchButtonClickListener(this, target));
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.srchBtmMenuTb = Utils.findRequiredViewAsType(source, R.id.srch_btn_menu_tb, "field 'srchBtmMenuTb'", RadioButton.class);
    target.srchBtmMenuPdd = Utils.findRequiredViewAsType(source, R.id.srch_btn_menu_pdd, "field 'srchBtmMenuPdd'", RadioButton.class);
    target.srchShopTypeGroup = Utils.findRequiredViewAsType(source, R.id.srch_shop_type_group, "field 'srchShopTypeGroup'", RadioGroup.class);
    target.srchStepImg = Utils.findRequiredViewAsType(source, R.id.srch_step_img, "field 'srchStepImg'", ImageView.class);
    // Another view using SearchViewClickListener; as with the edit field and history-clear view,
    // each view gets a new listener instance.
    view = Utils.findRequiredView(source, R.id.search_gonglue_more, "field 'searchGonglueMore' and method 'onClicked'");
    target.searchGonglueMore = Utils.castView(view, R.id.search_gonglue_more, "field 'searchGonglueMore'", TextView.class);
    searchGonglueMoreView = view;
    view.setOnClickListener(new SearchViewClickListener(this, target));
    target.searchGonglueLayout = Utils.findRequiredViewAsType(source, R.id.search_gonglue_layout, "field 'searchGonglueLayout'", LinearLayout.class);
    target.searchHistoryText = Utils.findRequiredViewAsType(source, R.id.search_history_text, "field 'searchHistoryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_history_clear, "field 'searchHistoryClear' and method 'onClicked'");
    target.searchHistoryClear = Utils.castView(view, R.id.search_history_clear, "field 'searchHistoryClear'", TextView.class);
    searchHistoryClearView = view;
    view.setOnClickListener(new SearchViewClickListener(this, target));
    target.searchFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_flowlayout, "field 'searchFlowlayout'", TagFlowLayout.class);
    target.searchDefaultAdvLayout = Utils.findRequiredViewAsType(source, R.id.search_default_adv_layout, "field 'searchDefaultAdvLayout'", FrameLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchSortA = Utils.findRequiredViewAsType(source, R.id.search_sort_a, "field 'searchSortA'", RadioButton.class);
    target.searchSortB = Utils.findRequiredViewAsType(source, R.id.search_sort_b, "field 'searchSortB'", RadioButton.class);
    target.searchSortC = Utils.findRequiredViewAsType(source, R.id.search_sort_c, "field 'searchSortC'", RadioButton.class);
    target.searchSortGroup = Utils.findRequiredViewAsType(source, R.id.search_sort_group, "field 'searchSortGroup'", RadioGroup.class);
    target.searchSortCouponText = Utils.findRequiredViewAsType(source, R.id.search_sort_coupon_text, "field 'searchSortCouponText'", TextView.class);
    target.searchSortCouponBtn = Utils.findRequiredViewAsType(source, R.id.search_sort_coupon_btn, "field 'searchSortCouponBtn'", SwitchButton.class);
    target.searchSortLayout = Utils.findRequiredViewAsType(source, R.id.search_sort_layout, "field 'searchSortLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local and clear the field before any other work, so a second call fails at the
    // null check below instead of touching views again.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity stops holding views
    // from this layout.
    target.searchIcon = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.searchLayout = null;
    target.srchBtmMenuTb = null;
    target.srchBtmMenuPdd = null;
    target.srchShopTypeGroup = null;
    target.srchStepImg = null;
    target.searchGonglueMore = null;
    target.searchGonglueLayout = null;
    target.searchHistoryText = null;
    target.searchHistoryClear = null;
    target.searchFlowlayout = null;
    target.searchDefaultAdvLayout = null;
    target.searchHistoryLayout = null;
    target.searchSortA = null;
    target.searchSortB = null;
    target.searchSortC = null;
    target.searchSortGroup = null;
    target.searchSortCouponText = null;
    target.searchSortCouponBtn = null;
    target.searchSortLayout = null;

    // Runs after target is already cleared; each stored view loses its listener and is then
    // released, so the binding keeps no views.
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchGonglueMoreView.setOnClickListener(null);
    searchGonglueMoreView = null;
    searchHistoryClearView.setOnClickListener(null);
    searchHistoryClearView = null;
  }
}
