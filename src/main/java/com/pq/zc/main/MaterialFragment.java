/*
 * Shows one material list as a two-column grid with pull-to-refresh and load-more, set up only
 * when onLazyLoad runs. The material id comes from the newInstance arguments and defaults to
 * "3756". Each request asks ShopApi for 30 items on pageNum, with a new MaterialFragmentCallback
 * holding this fragment. Only the ids "9660" and "13366" get a banner ad header, and only when the
 * ad switch is 1. Tapping an item turns it into a WareBean and opens DetailActivity.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.main.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseLazyLoadFragment implements OnRefreshLoadMoreListener, OnItemClickListener {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;

    MaterialAdapter adapter;

    private FrameLayout headerLayout;

    /**
     * Used when no arguments are set; initData replaces it with the "mid" argument.
     */
    private String materialId = "3756";
    int pageNum = 1;
    List<TbMaterielBean> materials = new ArrayList<>();

    public static MaterialFragment newInstance(String materialId) {
        Bundle args = new Bundle();
        MaterialFragment fragment = new MaterialFragment();
        // Stored under "mid", the key initData reads back.
        args.putString("mid", materialId);
        fragment.setArguments(args);
        return fragment;
    }

    private void openDetail(TbMaterielBean bean) {
        WareBean wareBean = TbMaterielBean.parse(bean);
        // A null result from the conversion opens nothing.
        if (wareBean != null) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(wareBean));
            // Unlike MaterialActivity, there is no open-mode check and no request code here.
            startActivity(intent);
        }
    }

    private void addHeaderAd() {
        int adEnabled = AppUtils.getAdSwitch(this.getContext());
        if (adEnabled != 1) {
            return;
        }

        // headerLayout is created only for these two ids, so it stays null for any other material.
        if (materialId.equals("9660") || materialId.equals("13366")) {
            headerLayout = new FrameLayout(getContext());
            headerLayout.setPadding(0, 20, 0, 20);
            headerLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.setMargins(20, 20, 20, 0);
            headerLayout.setLayoutParams(adParams);
            // The header is attached while still GONE; showAd makes it visible and loads the
            // banner with zero margin.
            adapter.setHeaderView(headerLayout);

            showAd();
        }
    }

    //显示广告
    private void showAd() {
        int adEnabled = AppUtils.getAdSwitch(this.getContext());
        if (adEnabled != 1) {
            return;
        }
        // Relies on the headerLayout built by addHeaderAd, its only caller, which has already
        // checked the same switch.
        headerLayout.setVisibility(View.VISIBLE);
        AdHelper.getInstance().showBannerAd(getActivity(), headerLayout, 0);
    }

    private void loadData() {
        ShopApi.getMaterialList(materialId, pageNum, 30, new MaterialFragmentCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mate;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new MaterialAdapter(R.layout.mate_item, materials);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);
        // Runs after the adapter exists because it may attach a header, and after initData because
        // it tests materialId.
        addHeaderAd();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));//创建布局管理器
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        showLoading(11, "");
        loadData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // Falls back to "3756" when the key is absent.
            materialId = getArguments().getString("mid", "3756");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //设置回到顶部的按钮
        initMoveTopView(mRecyclerView);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (materials != null) {
                // Any exception from the lookup or from opening the item is printed and swallowed.
                TbMaterielBean bean = materials.get(position);
                if (bean != null) {
                    openDetail(bean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The order matters: initData sets materialId, and initView sets up the move-top button on
        // mRecyclerView. initAdapter then uses both before it makes the first request.
        initData();
        initView();
        initAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is logged and then reused unchanged.
        AppUtils.log("上拉加载更多:page=" + pageNum);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //设置页码
        pageNum = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.log("首页--物料:" + materialId);
    }
}
