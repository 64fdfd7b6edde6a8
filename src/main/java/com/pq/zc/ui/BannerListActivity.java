/*
 * Shows a two-column grid of wares loaded from ShopApi for the section number passed in the
 * launching intent, with pull-to-refresh and a back-to-top button. initData reads section and
 * title. initView builds the title bar, grid, empty view and footer view. initAdapter creates the
 * GridAdapter and starts the first load. Because initTitleBar reads title and initAdapter reads
 * emptyView, initData must run before initView, and initView before initAdapter.
 * BannerListLoadCallback writes wareList and updates the adapter, footer, empty view and refresh
 * state, and tapping an item opens DetailActivity with the ware as JSON.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pq.zc.cmp.adapter.GridAdapter;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.view.IconSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 按 section 加载的商品网格列表
 */
public class BannerListActivity extends BaseActivity implements OnItemChildClickListener, OnRefreshListener {
  /**
   * These view fields are filled by BannerListActivity_ViewBinding and set back to null by its
   * unbind, so they are usable only between the two.
   */
  View mHolder;
  LinearLayout mTitleLayout;
  TextView mBack;
  ImageView mTitleImg;
  TextView mTitleText;
  SmartRefreshLayout mRefreshLayout;
  RecyclerView mRecyclerView;
  FrameLayout moveTopLayout;
  /**
   * A color resource id, not a color value; it is resolved through getResources().getColor for
   * both the spacer and the title bar.
   */
  private int titleColor = R.color.yellowb;
  private String title;
  /**
   * Built in initView and handed to the adapter in initAdapter, so it must exist before
   * initAdapter runs.
   */
  private View emptyView;
  /**
   * Package-private because BannerListLoadCallback attaches it only when more than four wares are
   * loaded.
   */
  View footerView;

  GridAdapter adapter;
  /**
   * Stays null until the first non-empty successful load, so GridAdapter starts with whatever this
   * holds. The callback also reads it to decide whether to show the empty view.
   */
  List<WareBean> wareList;
  /**
   * Used when the intent has no "section" extra, and sent to ShopApi.getShopsList on every load.
   */
  private int section = 15;

  /**
   * The null check covers a callback that arrives after unbind has cleared the view fields.
   */
  final void stopRefreshing() {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
  }

  private void initTitleBar() {
    // 设置标题栏
    mHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    mHolder.setBackgroundColor(getResources().getColor(titleColor));
    mTitleLayout.setBackgroundColor(getResources().getColor(titleColor));
    // The icon side is a third of unitSize. For example, unitSize 96 gives a 32px icon, a left
    // padding of (int)(32*1.1)=35, top and bottom padding of 8, and right padding of 16.
    int size = unitSize / 3;
    // The IconSpan covers all six placeholder characters (0 to 6), so the back button shows only
    // the icon.
    SpannableString spannableString = new SpannableString("[icon]");
    Drawable icon = getResources().getDrawable(R.mipmap.ic_back);
    icon.setBounds(0, 0, size, size);
    spannableString.setSpan(new IconSpan(icon), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    mBack.setText(spannableString);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(Color.BLACK);
    drawable.setAlpha(100);
    // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only the right
    // side is rounded, giving a translucent black tab (alpha 100 of 255).
    drawable.setCornerRadii(new float[]{0, 0, size, size, size, size, 0, 0});
    mBack.setBackground(drawable);
    mBack.setPadding((int) (size * 1.1), size / 4, size / 2, size / 4);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    // Half of unitSize above and below the title image sets the title bar height.
    layoutParams.setMargins(0, unitSize / 2, 0, unitSize / 2);
    mTitleImg.setLayoutParams(layoutParams);
    mTitleText.setText(title);
  }

  /**
   * The result arrives in BannerListLoadCallback, which also ends the refresh. This runs on first
   * setup and on every pull-to-refresh.
   */
  private void loadData() {
    showLoading(11, "");
    ShopApi.getShopsList(section, new BannerListLoadCallback(this));
  }

  /**
   * Both the back view and the move-top view reach this through the binding's click listeners, so
   * it dispatches on the view id.
   */
  public void OnClicked(View view) {
    int id = view.getId();
    if (id == R.id.banner_list_back) {
      finish();
    } else if (id == R.id.banner_list_move_top) {
      // The move-top button is hidden before the smooth scroll back to position 0 starts.
      hideMoveTopView();
      mRecyclerView.smoothScrollToPosition(0);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_banner_list;
  }

  @Override protected View getMoveTopView() {
    return moveTopLayout;
  }

  @Override
  protected void initAdapter() {
    super.initAdapter();
    adapter = new GridAdapter(R.layout.layout_grid_item, wareList);
    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    adapter.setAnimationFirstOnly(true);
    adapter.setOnItemChildClickListener(this);
    adapter.setHeaderWithEmptyEnable(true);
    adapter.setEmptyView(emptyView);
    // Only pull-to-refresh is enabled; each refresh reloads the whole section and never pages.
    mRefreshLayout.setEnableRefresh(true);
    mRefreshLayout.setEnableLoadMore(false);
    mRecyclerView.setAdapter(adapter);
    mRefreshLayout.setOnRefreshListener(this);
    mRecyclerView.addOnScrollListener(scrollListener);
    // The first load starts here, once the adapter and listeners are in place.
    loadData();
  }

  @Override
  protected void initData() {
    super.initData();
    if (getIntent() != null) {
      section = getIntent().getIntExtra("section", 15);
      title = getIntent().getStringExtra("title");
      // A missing or empty title falls back to the default label.
      if (TextUtils.isEmpty(title)) {
        title = "好物推荐";
      }
    }
  }

  @Override
  protected void initView() {
    super.initView();
    initTitleBar();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    // The empty view is created with the recycler's parent as its container.
    emptyView = createEmptyView((ViewGroup)mRecyclerView.getParent());
    showLoading(11, "");
    footerView = createFooterView();
    updateMoveTopLayout();
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes wareList directly; it is the same list the callback passed to
    // setNewData, and the footer comes after the items. A null entry is ignored.
    WareBean wareBean = wareList.get(position);
    if (wareBean != null) {
      Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
      // The whole ware travels to DetailActivity as a JSON string under "data".
      intent.putExtra("data", JSON.toJSONString(wareBean));
      startActivity(intent);
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadData();
  }
}
