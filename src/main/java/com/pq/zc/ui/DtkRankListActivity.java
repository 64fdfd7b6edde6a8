/*
 * Shows a two-column rank list of SearchBean items fetched through ShopApi.getDtkRankListByType,
 * with a rounded header view and a move-to-top button. initView sizes the title bar, builds the
 * header and calls loadData. Because loadMoreLayout is still null at that point, that first call
 * issues the request through RankListCallback. Pull-to-refresh is disabled, and a load-more
 * gesture stores the refresh layout. From then on, loadData marks the list as having no more data
 * instead of fetching. Tapping an item turns it into a WareBean and opens it, either in a dialog
 * or in DetailActivity, depending on AppUtils.getOpenMode.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.RankListAdapter;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public  class DtkRankListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    ImageView mBack;
    RecyclerView searchRecyclerView;
    SmartRefreshLayout searchSwipLayout;
    FrameLayout baseActivityMoveTop;
    TextView mTitle;
    RelativeLayout headerLayout;


    /**
     * Reset to 1 by onRefresh and increased by onLoadMore.
     */
    private int pageIndex = 1;

    /**
     * Null until the first load-more; once it is set, loadData stops requesting and reports that
     * there is no more data.
     */
    RefreshLayout loadMoreLayout;
    private GoTaobaoDialog detailDialog;
    private RelativeLayout headerView;
    RankListAdapter rankAdapter;

    /**
     * Shared with rankAdapter; item clicks index into it by adapter position.
     */
    List<SearchBean> searchBeans = new ArrayList<>();

    private void openDetail(WareBean wareBean) {
        // Open mode 1 shows a dialog built from the ware; any other value starts DetailActivity
        // for a result.
        if (AppUtils.getOpenMode(this) == 1) {
            detailDialog = new GoTaobaoDialog(this, wareBean);
            detailDialog.show();
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            // The detail screen gets the ware as three separate extras, with shop_type carrying
            // getMtype().
            intent.putExtra("sid", wareBean.getSid());
            intent.putExtra("fcode", wareBean.getFcode());
            intent.putExtra("shop_type", wareBean.getMtype());
            startActivityForResult(intent, 2019);
        }
    }

    private void requestRankList() {
        // The first argument is the literal 1, and the response is handled by RankListCallback.
        ShopApi.getDtkRankListByType(1, new RankListCallback(this));
    }

    private void loadData() {
        if (loadMoreLayout != null) {
            // Ends the load-more spinner in the no-more-data state, so a load-more gesture never
            // triggers another request.
            loadMoreLayout.setNoMoreData(true);
            loadMoreLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestRankList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging; loadData still requests only if no load-more has stored a layout yet.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        // Stored so that loadData can finish the load-more on this same layout.
        loadMoreLayout = refreshLayout;
        loadData();
    }

    /**
     * headerView stays null until this runs, and initAdapter passes that field to setHeaderView.
     */
    protected void buildHeaderView() {
        headerView = new RelativeLayout(this);
        // Padding, margins, corner radius and stroke width are raw pixels, not dp.
        headerView.setPadding(0, 15, 0, 15);
        headerView.setGravity(Gravity.CENTER);
        // The header starts GONE, so it takes no space until something makes it visible.
        headerView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(20, 20, 20, 0);
        headerView.setLayoutParams(lp);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);
        drawable.setStroke(5, this.getResources().getColor(R.color.lightgray));
        headerView.setBackground(drawable);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_data_list;
    }

    @Override
    protected View getMoveTopView() {
        return baseActivityMoveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        rankAdapter = new RankListAdapter(this, R.layout.rank_list_item,searchBeans);

        rankAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rankAdapter.setAnimationFirstOnly(true);
        rankAdapter.setOnItemClickListener(this);
        // Keeps the header visible together with the empty view when the list has no items.
        rankAdapter.setHeaderWithEmptyEnable(true);
        rankAdapter.setEmptyView(createEmptyView(searchSwipLayout));
        rankAdapter.setHeaderView(headerView);

        searchSwipLayout.setEnableRefresh(false);
        searchSwipLayout.setEnableLoadMore(true);
        // Only load-more is attached; onRefresh is never registered on the layout here.
        searchSwipLayout.setOnLoadMoreListener((OnLoadMoreListener)DtkRankListActivity.this);
        searchRecyclerView.setHasFixedSize(true);
        // The RecyclerView does not pass its scrolls to nested-scrolling parents.
        searchRecyclerView.setNestedScrollingEnabled(false);
        // GridLayoutManager extends LinearLayoutManager, so the two-span grid fits the declared
        // type.
        LinearLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSmoothScrollbarEnabled(true);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // For example, unitSize 120 gives a 72 px back button with 15 px margins and padding.
        int pdSize = unitSize / 8;
        int size = unitSize * 3 / 5;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(pdSize,pdSize,pdSize,pdSize);
        mBack.setLayoutParams(lp);
        mBack.setPadding(pdSize,pdSize,pdSize,pdSize);

        // The title bar is 1.5 status-bar heights tall and sits one status-bar height down; for
        // example, statusBarHeight 60 gives a 90 px bar starting at 60.
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1.5 * statusBarHeight));
        headerLp.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(headerLp);
        headerLayout.setBackgroundColor(Color.WHITE);
        mTitle.setText("今日热销");
        buildHeaderView();
        // This is the call that issues the request, because no load-more has set loadMoreLayout
        // yet.
        loadData();
    }

    /**
     * Finishes the activity whichever view is passed in.
     */
    public void onClick(View v) {
        finish();
    }

    /**
     * Hides the move-to-top button before the smooth scroll back to the first adapter position.
     */
    public void onClicked(View view) {
        hideMoveTopView();
        searchRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The position is used directly on searchBeans; a null entry or a null parse result
        // returns without opening anything.
        SearchBean searchBean = searchBeans.get(position);
        if (searchBean == null) { return; }
        WareBean wareBean = SearchBean.parse(searchBean);
        if (wareBean == null) { return; }
        openDetail(wareBean);
    }
}
