/*
 * Lists goods messages in a RecyclerView with pull-to-refresh and load-more, and opens
 * DetailActivity for a tapped item. initView sizes the header bar from the status-bar height and
 * builds a hidden, rounded headerView. initAdapter reads that headerView, so initView has to run
 * first. initAdapter then attaches the header and an empty view to the adapter, wires the refresh
 * layout and the list, and makes the first request. loadData asks ShopApi for 30 items of the
 * current page and passes the result to GoodsPushMsgCallback. onRefresh first resets page to 1,
 * while onLoadMore requests whatever page currently holds.
 */
package com.pq.zc.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.bean.GoodsMessageBean;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.cmp.adapter.GoodsMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsPushMsgFragment extends BaseFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;
    RelativeLayout headerLayout;

    /**
     * The adapter renders goodsList, and onItemClick reads from that same list by position, so
     * both must stay in step.
     */
    GoodsMessageAdapter adapter;

    private RelativeLayout headerView;

    /**
     * One-based page number that ShopApi receives; onRefresh sets it back to 1 before reloading.
     */
    int page = 1;

    List<GoodsMessageBean> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_goods_hot;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new GoodsMessageAdapter(R.layout.my_msg_goods_item, goodsList);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // With this enabled, the header stays visible while the empty view is shown.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(headerView);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);
        showLoading(11, "");
        loadData();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The bar is 1.5 status-bar heights tall and sits one status-bar height down, so a 72 px
        // status bar gives a 108 px bar with a 72 px top margin.
        final LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (statusBarHeight * 1.5));
        headerParams.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(headerParams);
        mTitle.setText("爆款推荐");
        setupMoveTopButton(mRecyclerView);

        final Context context = getContext();
        headerView = new RelativeLayout(context);
        // The padding and the margins below are raw pixels, not dp.
        headerView.setPadding(0, 15, 0, 15);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams hparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hparams.setMargins(20, 20, 20, 0);
        headerView.setLayoutParams(hparams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(5, getResources().getColor(R.color.lightgray));
        headerView.setBackground(gradientDrawable);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (goodsList != null) {
                // The catch logs an out-of-range position instead of crashing, and a null entry is
                // skipped.
                final GoodsMessageBean bean = goodsList.get(position);
                if (bean == null) return;
                openDetail(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    private void openDetail(GoodsMessageBean bean) {
        // parse only decides whether to open the detail screen, and a null result stops here. The
        // intent's extras come from the original bean.
        final GoodsMessageBean good = GoodsMessageBean.parse(bean);
        if (good == null) return;
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("sid", bean.getNumIid());
        intent.putExtra("fcode", bean.getFcode());
        startActivity(intent);
    }

    private void loadData() {
        // 30 is the page size; every request, whether first, refresh or load-more, asks for this
        // many items.
        ShopApi.getXpGoods(page, 30, new GoodsPushMsgCallback(this));
    }
}
