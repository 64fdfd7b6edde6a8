/*
 * Shows one category of a paged product list in a pull-to-refresh RecyclerView, built only when
 * the lazy-load base triggers onLazyLoad. newInstance stores a tab index in the arguments, and
 * initData turns it into the category string. initAdapter then builds the adapter, adds a
 * banner-ad header for category "0" only, wires refresh and load-more, and requests the first page
 * through ShopApi. Both refresh and load-more go through loadData, which sends pageIndex, a page
 * size of 30 and the category. A tapped item is converted to a WareBean and opened either in a
 * dialog or in DetailActivity, depending on the stored open mode.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.ZtkBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.main.adapter.NineAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NineSubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Backing list handed to the adapter; onItemClick reads from it by position, so it has to hold
     * the same items the adapter shows.
     */
    List<ZtkBean> items;

    NineAdapter adapter;

    SmartRefreshLayout mRefreshLayout;

    RecyclerView mRecyclerView;

    /**
     * 1-based page number sent with each request; onRefresh sets it back to 1 before reloading.
     */
    int pageIndex = 1;

    FrameLayout moveTop;

    private FrameLayout headerView;

    /**
     * Stays "0" when the fragment has no arguments, and "0" is also the value that makes
     * initAdapter add the ad header.
     */
    private String category = "0";
    private GoTaobaoDialog wareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_nine_sub;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void onLazyLoad(){
        super.onLazyLoad();
        // initData must run before initAdapter, so the category is already set when initAdapter
        // decides on the header and sends the first request.
        initData();
        initView();
        initAdapter();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter=new NineAdapter(R.layout.page_nine_item,items);
        adapter.setAnimationFirstOnly(true);
        // Lets the header show together with the empty view, so the banner can appear before any
        // items have loaded.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        if(category.equals("0")){

            headerView = new FrameLayout(getContext());
            // Full width, with height wrapping the ad; the 20-pixel margins inset the left, top
            // and right edges but not the bottom.
            RelativeLayout.LayoutParams layoutParam =
                    new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(20,20,20, 0);
            headerView.setLayoutParams(layoutParam);
            adapter.setHeaderView(headerView);
            showHeaderAd();
        }

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        showLoading(11,"");
        loadData();
    }

    /**
     * Stores the tab index under "index". initData reads it back with a default of 0, and a
     * fragment created without arguments keeps category "0".
     */
    public static NineSubFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index",index);
        NineSubFragment fragment = new NineSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showHeaderAd(){
        // Only an ad-switch value of exactly 1 shows the banner; any other value returns early and
        // leaves the header empty.
        if( AppUtils.getAdSwitch(getContext())!=1 ) return;
        headerView.setVisibility( View.VISIBLE);
        AdHelper.getInstance().showBannerAd(getActivity(),headerView, 0);
    }

    private void loadData(){
        ShopApi.getNineList(pageIndex,30, category ,new NineSubFragmentCallback(this));
    }

    @Override
    protected void initData() {
        super.initView();
        if(getArguments()!=null){
            int index = getArguments().getInt("index",0);
            // The index becomes its decimal string, so index 3 becomes category "3" for ShopApi.
            this.category = ""+index;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initMoveTopView(mRecyclerView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        if(items==null||items.size()<=0) return;


        // ZtkBean.parse can yield null, and in that case the tap is ignored.
        WareBean ware = ZtkBean.parse( items.get(position));
        if(ware != null) {
            openDetail(ware);
        }
    }

    private void openDetail(WareBean wareBean){
        // Open mode 1 shows a GoTaobaoDialog for the ware. Any other value opens DetailActivity,
        // with the bean serialized to JSON under "data".
        if( AppUtils.getOpenMode(getContext())==1){
            wareDialog=new GoTaobaoDialog(getActivity(), wareBean);
            wareDialog.show();
        }else {
            //打开详情
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(wareBean));
            intent.putExtra("reqcode", 2019);
            // The same value, 2019, goes into both the "reqcode" extra and the activity request
            // code.
            startActivityForResult(intent, 2019);
        }
    }

}
