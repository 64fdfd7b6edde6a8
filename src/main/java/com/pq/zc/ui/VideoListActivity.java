/*
 * Shows a paged list of video goods loaded by ShopApi.getHdkList, 20 per page, with
 * pull-to-refresh and load-more. initAdapter reads goodsList and headerLayout, so initData and
 * initView must run before it. It then wires the adapter, refresh layout and recycler view, shows
 * loading and requests the first page. Refresh resets pageIndex to 1; load-more requests pageIndex
 * as it stands and does not advance it here. Tapping an item opens VideoDetailActivity with that
 * item passed as JSON.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.VideoListAdapter;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.api.ShopApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Fields without access modifiers are filled by VideoListActivity_ViewBinding.
     */
    ImageView mBack;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;

    private RelativeLayout headerLayout;

    /**
     * Page number sent with each request, starting at 1; in this class only onRefresh resets it.
     */
    int pageIndex = 1;
    /**
     * Created once in initData and passed to the adapter; item clicks read from it by the adapter
     * position.
     */
    List<HdkGoodsListDataBean.GoodsData> goodsList;
    VideoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData() {
        super.initData();
        goodsList = new ArrayList<>();
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes derive from unitSize with integer division; e.g. unitSize 80 gives padding 10 and
        // a 56-pixel square back button.
        int pad = unitSize / 8;
        int backSize = unitSize * 7 / 10;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(backSize, backSize);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(pad, pad, pad, pad);
        mBack.setLayoutParams(lp);
        mBack.setPadding(pad, pad, pad, pad);

        setupMoveTopButton(mRecyclerView);

        // The header starts hidden; setHeaderWithEmptyEnable lets it sit above the empty view as
        // well as above items.
        headerLayout = new RelativeLayout(this);
        headerLayout.setPadding(0, 15, 0, 15);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(20, 20, 20, 0);
        headerLayout.setLayoutParams(mLayoutParams);

        // White rounded background with a 5-pixel light gray stroke; radius, padding and margins
        // are raw pixels, not scaled by unitSize.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);
        drawable.setStroke(5, getResources().getColor(R.color.lightgray));
        headerLayout.setBackground(drawable);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new VideoListAdapter(R.layout.tj_main_video_list_item, goodsList);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(headerLayout);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // scrollListener comes from BaseActivity and, with setupMoveTopButton above, drives the
        // move-top view for this recycler view.
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        // Loading is shown before the first request; nothing in this class hides it.
        showLoading(11, "");

        loadData();
    }

    private void loadData() {
        ShopApi.getHdkList(pageIndex, 20, new VideoListLoadCallback(this));
    }

    /**
     * Bound to the back button by the view binding; any click ends the activity.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Intent intent = new Intent(this, VideoDetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(goodsList.get(position)));
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only refresh rewinds to page 1; load-more reuses the current pageIndex.
        pageIndex = 1;
        loadData();
    }

}
