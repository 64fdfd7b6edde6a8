/*
 * Shows the goods of one category, passed in as an argument, in a two-column grid with load-more
 * and pull-to-refresh. Above the grid sits a header built in code, holding an ad slot and a
 * four-column grid of the category's subcategories in shuffled order. onLazyLoad runs initData,
 * initView and initAdapter in that order, and initAdapter sends the first keyword search. Picking
 * a subcategory switches the search to its name. Picking a product converts it to a WareBean and
 * opens it in a GoTaobaoDialog or in DetailActivity, depending on the saved open mode.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.bean.HdkCat;
import com.pq.zc.core.bean.HdkSubCat;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.WareConverter;
import com.pq.zc.main.adapter.SubListAdapter;
import com.pq.zc.main.adapter.SubcatAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.List;

public class SubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    SmartRefreshLayout mSmartRefresh;

    RecyclerView mRecycler;

    FrameLayout moveTop;

    private LinearLayout headerLayout;
    private FrameLayout bannerContainer;
    private RecyclerView subcatRecycler;
    private HdkCat cat;
    private List<HdkSubCat> subCats;
    private SubcatAdapter subcatAdapter;
    SubListAdapter listAdapter;
    /**
     * Given to listAdapter in initAdapter and indexed by product clicks. No method in this class
     * assigns it.
     */
    List<HdkBean> beans;

    int page = 1;
    /**
     * An empty selectedName means the category search is shown. Otherwise it holds the subcategory
     * name being searched.
     */
    private String selectedName = "";
    private int shopType = 0;

    private GoTaobaoDialog buyHelper;

    public static SubFragment newInstance(HdkCat cat) {
        SubFragment fragment = new SubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cat", cat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles product taps; onItemClick serves the subcategory grid instead. shopType must be set
     * before openDetail, which reads the field: "B" gives 1 and anything else gives 0. Failures
     * while reading or converting the bean are caught and only printed.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        try {
            if (beans != null) {
                HdkBean hdkBean = beans.get(position);
                shopType = hdkBean.getShoptype().equals("B") ? 1 : 0;
                if (hdkBean != null) {
                    WareBean wareBean = WareConverter.toWareBean(hdkBean);
                    openDetail(wareBean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    };

    /**
     * With open mode 1 the product goes to a GoTaobaoDialog kept in buyHelper. Otherwise
     * DetailActivity gets the bean as JSON under "data", and 2019 is used both as the "reqcode"
     * extra and as the request code.
     */
    private void openDetail(WareBean bean) {
        if (AppUtils.getOpenMode(getContext()) == 1) {
            buyHelper = new GoTaobaoDialog(getActivity(), bean);
            buyHelper.show();
        } else {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(bean));
            intent.putExtra("reqcode", 2019);
            intent.putExtra("shop_type", shopType);
            startActivityForResult(intent, 2019);
        }
    }

    /**
     * A null key means the category search, using the category's main name and its cid. Any other
     * key is searched with cid -1. Example: after a subcategory is picked, the request carries
     * page 1, that name and -1.
     */
    private void loadGoods(String key) {
        int cid;
        if (key != null) {
            cid = -1;
        } else {
            key = cat.getMainName();
            cid = cat.getCid();
        }
        ShopApi.searchKeyword(page, key, cid, new SubFragmentLoadCallback(this));
    }

    private void showAd() {
        // AdHelper fills bannerContainer, the top slot of the header, only when the ad switch
        // reads 1.
        if (AppUtils.getAdSwitch(getContext()) != 1) {
            return;
        }
        AdHelper.getInstance().showAd(getActivity(), bannerContainer, 0);
    }

    private void loadFirstPage() {
        loadGoods(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sub;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Depends on initView having created headerLayout and subcatRecycler. The subcategory grid
        // sends taps to this fragment's onItemClick, while the product grid uses
        // itemClickListener.
        subcatAdapter = new SubcatAdapter(R.layout.sub_cat_item, subCats);
        subcatAdapter.setAnimationFirstOnly(true);
        subcatAdapter.setHeaderWithEmptyEnable(false);
        subcatAdapter.setOnItemClickListener(this);
        subcatRecycler.setHasFixedSize(true);
        subcatRecycler.setNestedScrollingEnabled(false);
        subcatRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        subcatRecycler.setAdapter(subcatAdapter);

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        listAdapter = new SubListAdapter(R.layout.main_item, beans);
        listAdapter.setAnimationFirstOnly(true);
        listAdapter.setHeaderWithEmptyEnable(true);
        listAdapter.setHeaderView(headerLayout);
        listAdapter.setEmptyView(createEmptyView(mSmartRefresh));
        listAdapter.setOnItemClickListener(itemClickListener);
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(listAdapter);

        showLoading(11, "");
        loadFirstPage();

        showAd();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Runs before initView and initAdapter. Shuffling reorders subCats in place, so the
            // subcategory grid shows its items in random order.
            cat = (HdkCat) getArguments().getSerializable("cat");
        }
        if (cat != null) {
            subCats = cat.getList();
            Collections.shuffle(subCats);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initMoveTopView(mRecycler);

        // The header holds the banner slot above the subcategory grid, both as wide as the screen,
        // and initAdapter attaches it to the product list.
        headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        bannerContainer = new FrameLayout(getContext());
        headerLayout.addView(bannerContainer, new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        subcatRecycler = new RecyclerView(getContext());
        headerLayout.addView(subcatRecycler, new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Picking a subcategory searches its name from page 1. Load-more goes on with it; refresh
        // goes back to the category search, dropping this selection.
        selectedName = subCats.get(position).getSonName();
        page = 1;
        loadGoods(selectedName);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
        initView();
        initAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page (the callback advances page) of the search shown.
        loadGoods(selectedName.isEmpty() ? null : selectedName);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        selectedName = "";
        loadFirstPage();
    }
}
