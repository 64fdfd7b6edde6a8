/*
 * Shows a lazily loaded two-column grid of recommended goods with an optional ad as the list
 * header. On the first lazy load, onLazyLoad runs initData, initView and initAdapter in that
 * order. initView must come before initAdapter because it creates headerView, which the adapter
 * then takes as its header and showAdvert fills. Each request asks ShopApi.getHelpsLike for page
 * pageNum with 30 items and hands the reply to a GuessLikeCallback that holds this fragment.
 * Pull-to-refresh resets pageNum to 1 before requesting, and load-more requests with the current
 * pageNum. Tapping an item opens DetailActivity with the item serialized as JSON.
 */
package com.pq.zc.other;

import android.content.Intent;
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
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Spacer at the top of the layout; initView sets its height to the status bar height. This and
     * the next three fields are assigned by GuessFragment_ViewBinding.
     */
    View holder;

    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRecycler;
    FrameLayout moveTop;

    /**
     * Built in code rather than bound, so it exists only after initView has run.
     */
    private FrameLayout headerView;

    GuessAdapter adapter;

    /**
     * Page number for the next request; onRefresh sets it back to 1.
     */
    int pageNum = 1;
    /**
     * The same list instance backs the adapter, so onItemClick reads exactly what the grid
     * displays.
     */
    List<GuessLikeBean> beanList = new ArrayList<>();

    private void showAdvert() {
        // Ads are shown only when the switch value is exactly 1; any other value leaves headerView
        // empty.
        if (AppUtils.getAdSwitch(getContext()) != 1) return;
        AdHelper.getInstance().showAd(getActivity(), headerView, 0);
    }


    private void loadData() {
        // The page size is fixed at 30, and the device IMEI goes with every request.
        ShopApi.getHelpsLike(0, AppUtils.getImei(getContext()), pageNum, 30, new GuessLikeCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_guess;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new GuessAdapter(R.layout.page_guess_item, beanList);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Keeps the header, which holds the ad, visible while the empty view is showing.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(headerView);
        // Depends on mSmartRefresh already being bound, which the view binding does before any
        // lazy load.
        adapter.setEmptyView(createEmptyView(mSmartRefresh));
        adapter.setOnItemClickListener(this);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        // Two columns, matching the left/right item layout.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(adapter);

        // Runs only after the adapter is attached, so results have a list to land in and
        // headerView already sits in the header slot for the ad.
        loadData();
        showAdvert();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        initMoveTopView(mRecycler);

        // Sizes the spacer to the status bar so the content starts below it.
        holder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        headerView = new FrameLayout(getContext());
        // A minimum height of 1 gives the header a non-zero size before any ad is placed in it.
        headerView.setMinimumHeight(1);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Guards against a click arriving while the list is empty; otherwise position indexes
        // straight into beanList.
        if (beanList != null && beanList.size() > 0) {
            WareBean bean = GuessLikeBean.parse(beanList.get(position));
            if (bean != null) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("data", JSON.toJSONString(bean));
                // 2019 is passed both as an extra and as the request code, so DetailActivity and
                // onActivityResult see the same value.
                intent.putExtra("reqcode", 2019);
                startActivityForResult(intent, 2019);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
        // initView must run before initAdapter, which reads headerView and the bound views.
        initView();
        initAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page.
        pageNum = 1;
        loadData();
    }
}
