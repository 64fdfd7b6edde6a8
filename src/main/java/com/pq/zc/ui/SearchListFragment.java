/*
 * Shows a two-column, paged list of products, either for a keyword search or for a material
 * listing, on two platforms. newInstance packs keyword, goodsType, platformType, materialId and
 * materialName into the arguments, and initData reads them back. initView then either builds the
 * sort bar and runs search(currentKeyword) when goodsType is 0, or hides the sort views and calls
 * loadCurrent. Sort-button touches, the coupon switch, keyword changes and load-more all change
 * the shared pageNum, pageSize, sortMode, onlyCoupon and keyword fields before calling a loader,
 * and every filter change resets pageNum to 1 first. Loaders pass results to callback objects
 * built with this fragment, and searchList is handed to the adapter and read by getItemCount and
 * onItemClick.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.SearchAdapter;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索数据 列表
 */
public class SearchListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnTouchListener, OnItemClickListener {
  /**
   * Time and parameters of this fragment's last Taobao request, for the one-second repeat
   * throttle in loadTaobaoList.
   */
  private long lastRequestTime = 0;
  private String lastRequest = "";
  /**
   * Icon resources by state index: 0 descending, 1 ascending, 2 unsorted. The B and C button tags
   * hold these indices, and onTouch derives its unsorted and ascending indices from the array
   * length, so the order must stay as it is.
   */
  private static int sortIcons[] = {R.mipmap.ic_sort_desc, R.mipmap.ic_sort_aesc, R.mipmap.ic_sort_none};
  private int platformType;
  RadioButton searchSortA;
  RadioButton searchSortB;
  RadioButton searchSortC;
  RadioGroup searchSortGroup;
  TextView searchSortCouponText;
  SwitchButton searchSortCouponBtn;
  LinearLayout searchSortLayout;
  RecyclerView searchRecyclerView;
  SmartRefreshLayout searchSwipLayout;
  FrameLayout baseActivityMoveTop;
  RelativeLayout sortCouponlayout;//优惠券
  View sortHeaderView;
  View footerView;
  int pageNum = 1;
  /**
   * Sent only to searchTaobaoGoods and into the throttle key. search() and reloadData() set it to
   * 2, and each sort choice in onTouch sets its own value.
   */
  private int pageSize = 40;//淘宝
  /**
   * Sort code sent to searchPddGoods; it is set only in onTouch, to 0, 3, 4, 5 or 6.
   */
  private int sortMode = 0;//拼多多
  private int materialId;
  private int goodsType;
  private GoTaobaoDialog goTaobaoDialog;
  /**
   * Keyword received while the fragment is hidden, held until onHiddenChanged shows it again.
   */
  private String pendingKeyword;
  SearchAdapter searchAdapter;
  private View emptyView;
  private boolean onlyCoupon = false;
  /**
   * keyword is what requests send, while currentKeyword is the requested one; loadData copies
   * currentKeyword into keyword, and reloadData sets both.
   */
  private String keyword = "";
  List<SearchBean> searchList = new ArrayList<>();
  private String currentKeyword = "";
  private String materialName;
  /**
   * The coupon switch stores the filter and restarts at page 1. It reloads only for goodsType 0;
   * otherwise the new flag waits for the next load.
   */
  private SwitchButton.OnCheckedChangeListener couponCheckListener = (buttonView, isChecked) -> {
    onlyCoupon = isChecked;
    pageNum = 1;
    if (goodsType == 0) {
      if (platformType == Platform.TB.getTab())
        loadTaobaoList();
      else
        loadPddList();
    }
    if (searchSwipLayout != null) {
      searchRecyclerView.smoothScrollToPosition(0);
    }
  };

  /**
   * The arguments are read back in initData. When AppUtils.getChannel() trims to "vivo" and the
   * keyword contains 医疗 or 医用, the stored keyword is replaced by a fixed string; search() and
   * initView apply the same check.
   */
  public static SearchListFragment newInstance(String keyword, int goodsType, int platformType, int materialId, String materialName) {

    SearchListFragment searchDataListFragment = new SearchListFragment();
    if (AppUtils.getChannel().trim().equals("vivo") && keyword != null && (keyword.contains("医疗") || keyword.contains("医用"))) {
      keyword = "hhhhhhhhhhhhhh";
    }

    Bundle arg = new Bundle();
    arg.putString("keyword", keyword);
    arg.putString("materialName", materialName);
    arg.putInt("goodsType", goodsType);
    arg.putInt("platformType", platformType);
    arg.putInt("materialId", materialId);
    searchDataListFragment.setArguments(arg);
    return searchDataListFragment;
  }

  /**
   * state indexes sortIcons, and the icon is drawn as a unitSize/3 square to the right of the
   * text. A null view does nothing, and any exception, such as a non-RadioButton view or a state
   * outside 0 to 2, is printed and ignored.
   */
  private void setSortIcon(View iconView, int state) {
    if (iconView == null) return;
    try {
      RadioButton iconRadio = (RadioButton) iconView;
      int imgRes = sortIcons[state];
      Drawable searchSortImg = getResources().getDrawable(imgRes);
      searchSortImg.setBounds(0, 0, unitSize / 3, unitSize / 3);
      iconRadio.setCompoundDrawablePadding(5);
      iconRadio.setCompoundDrawables(null, null, searchSortImg, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Open mode 1 shows a GoTaobaoDialog for the item; any other mode starts DetailActivity with
   * request code 2019. fcode is formatted by AppUtils.formatFanli, parsed back to a float and
   * multiplied by 100, so a formatted "1.25" is sent as 125.0.
   */
  private void openDetail(WareBean detail) {
    if (AppUtils.getOpenMode(getContext()) == 1) {
      goTaobaoDialog = new GoTaobaoDialog(getActivity(), detail);
      goTaobaoDialog.show();
    } else {
      Intent intent = new Intent(getContext(), DetailActivity.class);
      intent.putExtra("sid", detail.getSid());
      intent.putExtra("fcode", Float.parseFloat(AppUtils.formatFanli((long) detail.getFcode())) * 100);
      intent.putExtra("shop_type", detail.getMtype());
      startActivityForResult(intent, 2019);
    }
  }

  /**
   * For the Taobao tab this loads the material listing, not a keyword search; a platform value
   * matching neither tab loads nothing.
   */
  private void loadCurrent() {
    if (platformType == Platform.TB.getTab()) {
      loadMaterialList();
    } else if (platformType == Platform.PDD.getTab()) {
      loadPddList();
    }
  }

  /**
   * 拼多多商品列表
   */
  private void loadPddList() {
    ConvertApi.searchPddGoods(keyword, pageNum, 30, sortMode, materialId, onlyCoupon, new SearchPddCallback(this));
  }

  /**
   * A call repeating the previous request (same keyword, page, sort and coupon filter) within
   * 1000 ms is dropped. A dropped call still resets lastRequestTime, so repeated rapid calls keep
   * being dropped.
   */
  private void loadTaobaoList() {
    // Key example: keyword "shoe", page 1, pageSize 40 and no coupon filter give
    // "shoe|1|40|false". sortMode is not part of the key.
    long currentTime = System.currentTimeMillis();
    String request = keyword + "|" + pageNum + "|" + pageSize + "|" + onlyCoupon;
    // 1 秒内的重复请求被忽略
    if (request.equals(lastRequest) && currentTime - lastRequestTime <= 1000) {
      lastRequestTime = System.currentTimeMillis();
      return;
    }
    lastRequest = request;
    lastRequestTime = System.currentTimeMillis();
    AppUtils.log("current page:" + pageNum);
    ConvertApi.searchTaobaoGoods(keyword, pageNum, 30, pageSize, onlyCoupon, new SearchTaobaoCallback(this));
  }

  private void loadMaterialList() {
    // Uses only pageNum and materialId; the keyword, sort and coupon fields play no part.
    ConvertApi.getMaterialGoods(pageNum, 30, materialId + "", new SearchListCallback(this));
  }

  /**
   * A keyword change since the last request restarts at page 1 before loading. Here platformType 0
   * selects the Taobao search and any other value selects the PDD search.
   */
  private void loadData() {
    if (!keyword.equals(currentKeyword)) {
      keyword = currentKeyword;
      pageNum = 1;
    }
    if (platformType == 0) {
      loadTaobaoList();
    } else {
      loadPddList();
    }
  }

  /**
   * The button tags seed the onTouch cycle: A gets -1, and B and C get 2, the unsorted index,
   * which their icons also show. Heights follow searchBarHeight, and margins are half a unitSize.
   */
  public void setupSortBar(int searchBarHeight) {
    int outPadding = unitSize / 2;
    RadioGroup.LayoutParams sortParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, searchBarHeight);
    sortParams.setMargins(outPadding, 0, outPadding, 0);
    searchSortA.setLayoutParams(sortParams);
    searchSortA.setText("综合");
    searchSortA.setTag(-1);
    searchSortA.setOnTouchListener(this);
    searchSortB.setLayoutParams(sortParams);
    searchSortB.setText("价格");
    searchSortB.setTag(2);
    searchSortB.setOnTouchListener(this);
    setSortIcon(searchSortB, 2);
    searchSortC.setLayoutParams(sortParams);
    searchSortC.setText("销量");
    searchSortC.setTag(2);
    searchSortC.setOnTouchListener(this);
    setSortIcon(searchSortC, 2);
    //优惠券
    RelativeLayout.LayoutParams couponTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, searchBarHeight);
    couponTxtParams.setMargins(outPadding, 0, 0, 0);
    searchSortCouponText.setLayoutParams(couponTxtParams);
    Drawable couponDrawable = getResources().getDrawable(R.mipmap.ic_has_coupon);
    couponDrawable.setBounds(0, 0, unitSize / 3, unitSize / 3);
    searchSortCouponText.setCompoundDrawables(couponDrawable, null, null, null);
    searchSortCouponText.setCompoundDrawablePadding(10);
    searchSortCouponText.setText("仅显示有券商品");
    // The switch is sized 1.1 by 0.6 unitSize, for example 110 by 60 for a unitSize of 100,
    // centred vertically at the right edge.
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (unitSize * 1.1), (int) (unitSize * 0.6));
    lp.addRule(RelativeLayout.CENTER_VERTICAL);
    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    lp.setMargins(0, 0, outPadding, 0);
    searchSortCouponBtn.setLayoutParams(lp);
    searchSortCouponBtn.setOnCheckedChangeListener(couponCheckListener);
    updateMoveTopLayout();
    if (goodsType == 1) {
      reloadData();
    }
  }

  public void search(String searchKeyword) {
    // Rejects null, empty and space-only input with a toast. Only the space character is stripped
    // for this check, so other whitespace passes.
    if (TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(searchKeyword.replace(" ", ""))) {
      AppUtils.showToast("请输入要搜索的商品名称");
      return;
    }
    // A new search restarts from page 1 with pageSize 2 and empties both the list and the adapter
    // before loading.
    pageNum = 1;
    pageSize = 2;
    if (searchList != null) {
      searchList.clear();
    }
    if (searchAdapter != null) {
      searchAdapter.setNewData(null);
    }
    currentKeyword = searchKeyword;
    if (AppUtils.getChannel().trim().equals("vivo") && searchKeyword != null && (searchKeyword.contains("医疗") || searchKeyword.contains("医用"))) {
      currentKeyword = "hhhhhhhhhhhhhh";
    }
    loadData();
  }

  public void hideSortViews(boolean hideCoupon) {
    sortCouponlayout.setVisibility(View.GONE);
    searchSortGroup.setVisibility(View.GONE);
  }

  /**
   * Ignored when empty, or when it equals currentKeyword and results are already listed. If the
   * fragment is visible it searches now and switches to goodsType 0; if hidden, the keyword is
   * parked in pendingKeyword.
   */
  public void onKeywordChanged(String newKeyword) {
    if (TextUtils.isEmpty(newKeyword)) {
      return;
    }
    if (newKeyword.equals(currentKeyword) && getItemCount() > 0) {
      return;
    }

    if (!isHidden()) {
      search(newKeyword);
      goodsType = 0;
    } else {
      pendingKeyword = newKeyword;
    }
  }

  public int getItemCount() {
    return searchList.size();
  }

  /**
   * Restarts from page 1 with an empty list. The PDD tab searches by materialName, written to both
   * keyword fields; other tabs go through loadCurrent.
   */
  public void reloadData() {
    pageNum = 1;
    pageSize = 2;
    if (searchList != null) {
      searchList.clear();
    }
    if (searchAdapter != null) {
      searchAdapter.setNewData(null);
    }
    int pddTypeId = Platform.PDD.getTab();
    if (platformType == pddTypeId) {
      currentKeyword = keyword = materialName;
      loadPddList();
    } else
      loadCurrent();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_search_data_list;
  }

  @Override
  protected View getMoveTopView() {
    return baseActivityMoveTop;
  }

  @Override
  protected void initAdapter() {
    super.initAdapter();
    searchAdapter = new SearchAdapter(getActivity(), R.layout.layout_srh_list_item, searchList);
    searchAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    searchAdapter.setAnimationFirstOnly(true);
    searchAdapter.setOnItemClickListener(this);
    searchAdapter.setHeaderWithEmptyEnable(true);
    searchAdapter.setEmptyView(emptyView);

    // Pull-to-refresh and load-more both start disabled, so onRefresh and onLoadMore run only once
    // something enables them.
    searchSwipLayout.setEnableRefresh(false);
    searchSwipLayout.setEnableLoadMore(false);
    searchSwipLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    searchRecyclerView.setHasFixedSize(true);
    searchRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    searchRecyclerView.addOnScrollListener(scrollListener);
    searchRecyclerView.setAdapter(searchAdapter);
  }

  @Override
  protected void initData() {
    super.initData();
    // initView reads goodsType, platformType and currentKeyword, so these must be set before it
    // runs.
    if (getArguments() != null) {
      currentKeyword = getArguments().getString("keyword");
      goodsType = getArguments().getInt("goodsType");
      platformType = getArguments().getInt("platformType");
      materialId = getArguments().getInt("materialId");
      materialName = getArguments().getString("materialName");
    }
  }

  @Override
  protected void initView() {
    super.initView();
    emptyView = createEmptyView((ViewGroup) searchRecyclerView.getParent());
    // Example: a unitSize of 100 gives a sort bar height of 80.
    int searchBarHeight = unitSize * 4 / 5;
    if (goodsType == 0) {
      setupSortBar(searchBarHeight);
      if (AppUtils.getChannel().trim().equals("vivo") &&
          currentKeyword != null && (currentKeyword.contains("医疗") || currentKeyword.contains("医用"))) {
        currentKeyword = "hhhhhhhhhhhhhh";
      }
      search(currentKeyword);
    } else {
      hideSortViews(false);
      loadCurrent();
    }
  }

  /**
   * Click target of the move-to-top view, wired by SearchListFragment_ViewBinding.
   */
  public void onClicked(View v) {
    hideMoveTopView();
    searchRecyclerView.smoothScrollToPosition(0);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) return;
    // Runs only on becoming visible. A parked keyword that differs from the current one triggers a
    // search; either way it is used up.
    if (pendingKeyword != null && !pendingKeyword.equals(currentKeyword)) {
      search(pendingKeyword);
      goodsType = 0;
    }
    pendingKeyword = null;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    // position indexes searchList directly; a null entry or a null parse result opens nothing.
    SearchBean searchBean = searchList.get(position);
    if (searchBean == null) return;
    WareBean detail = SearchBean.parse(searchBean);
    if (detail == null) return;
    openDetail(detail);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Moves to the next page, e.g. 3 becomes 4. For goodsType 0, loadData drops back to page 1 if
    // the keyword changed in the meantime.
    pageNum += 1;
    if (goodsType == 1) {
      loadCurrent();
    } else {
      loadData();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pageNum = 1;
    loadData();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // With three icons, sortIdx is 2 (unsorted) and ascIdx is 1.
    final int sortIdx = sortIcons.length - 1;
    final int ascIdx = sortIdx - 1;
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      RadioButton iconRadio = null;
      // On press the group still reports the previous selection, so this resets that button's icon
      // to unsorted, while its tag keeps the last direction.
      int checkedBtnId = searchSortGroup.getCheckedRadioButtonId();
      if (checkedBtnId == R.id.search_rlt_data_sort_b)
        iconRadio = searchSortB;
      else if (checkedBtnId == R.id.search_rlt_data_sort_c)
        iconRadio = searchSortC;

      setSortIcon(iconRadio, sortIdx);

    } else if (event.getAction() == MotionEvent.ACTION_UP) {

      final int descFlag = 0;
      final int ascFlag = 1;
      // The tag drives the direction cycle for B and C: tag 2 or 1 moves to descending (tag 0),
      // and tag 0 moves to ascending (tag 1). From its initial tag 2, a button runs descending,
      // ascending, descending, and so on.
      int tag = (int) v.getTag();
      int viewId = v.getId();
      if (viewId == R.id.search_rlt_data_sort_a) {
        //综合排序
        pageSize = 40;
        sortMode = 0;
      } else if (viewId == R.id.search_rlt_data_sort_b) {
        if ((tag == sortIdx) || (tag == ascIdx)) {
          //价格降序
          pageSize = 20;
          sortMode = 4;
          v.setTag(descFlag);
          setSortIcon(v, descFlag);
        } else {
          //价格升序
          pageSize = 21;
          sortMode = 3;
          v.setTag(ascFlag);
          setSortIcon(v, ascFlag);
        }
      } else if (viewId == R.id.search_rlt_data_sort_c) {
        if ((tag == sortIdx) || (tag == ascIdx)) {
          //销量降序
          pageSize = 10;
          sortMode = 6;
          v.setTag(descFlag);
          setSortIcon(v, descFlag);
        } else {
          //销量升序
          pageSize = 11;
          sortMode = 5;
          v.setTag(ascFlag);
          setSortIcon(v, ascFlag);
        }
      }
      // Any sort change restarts at page 1. For goodsType 0, platformType 0 picks the Taobao
      // search and other values pick PDD; other goods types use loadCurrent.
      pageNum = 1;
      if (goodsType == 0) {
        if (platformType == 0) {
          loadTaobaoList();
        } else
          loadPddList();
      } else {
        loadCurrent();
      }
      if (searchSwipLayout != null) {
        searchRecyclerView.smoothScrollToPosition(0);
      }
    }

    // Returning false lets the RadioButton handle the touch itself, so it is still clicked and
    // checked.
    return false;
  }
}
