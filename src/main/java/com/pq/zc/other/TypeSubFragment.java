/*
 * Shows one category's materials in a two-column grid with pull-to-refresh and load-more, and
 * loads lazily on first visibility. onLazyLoad reads the category id from the arguments, sets up
 * the move-to-top view, then builds the adapter, shows a loading state and requests the first
 * page. Each request gets a TypeSubDataCallback bound to this fragment, which fills materials and
 * the adapter and advances pageIndex. Tapping an item converts it to a WareBean and opens
 * DetailActivity with that bean as JSON.
 */
package com.pq.zc.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.api.ShopApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TypeSubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRecycler;
    FrameLayout moveTop;
    TypeAdapter adapter;
    private String categoryId;
    List<TbMaterielBean> materials;

    /**
     * This is the next page to request, starting at 1; only the callback increments it, and only
     * after a non-empty page.
     */
    int pageIndex = 1;
    private int pageSize = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_type_sub;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // materials is still null on the first load; the callback later installs the fetched list
        // with setNewData.
        adapter = new TypeAdapter(R.layout.page_type_item, materials);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mSmartRefresh));
        adapter.setOnItemClickListener(this);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(adapter);
        showLoading(11, "");
        loadData();
    }

    private void loadData(){
        ShopApi.getMaterialList(categoryId, pageIndex, pageSize, new TypeSubDataCallback(this));
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The order matters: categoryId must be set before initAdapter calls loadData, and
        // initView attaches move-to-top to mRecycler before the adapter setup.
        initData();
        initView();
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null && getArguments().containsKey("mid")) {
            // If "mid" is stored with a null value, the fallback code is used; if the key is
            // absent, categoryId stays null.
            categoryId = getArguments().getString("mid", "13367");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initMoveTopView(mRecycler);
    }

    public static TypeSubFragment newInstance(String mid) {
        TypeSubFragment fragment = new TypeSubFragment();
        Bundle args = new Bundle();
        args.putString("mid", mid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (materials != null) {
                // position is used directly as an index into materials; any exception, such as an
                // out-of-range index, is printed and the tap is ignored.
                TbMaterielBean  bean = materials.get(position);
                if (bean != null) {
                    WareBean wareBean = TbMaterielBean.parse(bean);
                    if (wareBean != null) {
                        Intent i = new Intent(getContext(), DetailActivity.class);
                        i.putExtra("data", JSON.toJSONString(wareBean));
                        startActivity(i);
                    }
                }
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the callback replace the list instead of appending to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageIndex as the last successful load left it, so a failed page is requested
        // again on the next load-more.
        loadData();
    }

}
