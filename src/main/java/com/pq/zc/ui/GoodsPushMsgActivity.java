/*
 * Shows a pageable list of goods messages fetched from ShopApi.getXpGoods in pages of 30, with
 * pull-to-refresh and load-more from the SmartRefreshLayout. initAdapter builds the adapter over
 * the shared messages list, shows a loading state and sends the first request. Refresh resets page
 * to 1 before requesting, and load-more requests whatever page currently holds. Every response
 * goes to GoodsMessageLoadCallback. Tapping a row reads messages by position and opens
 * DetailActivity for items that GoodsMessageBean.parse accepts.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.GoodsMessageAdapter;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.GoodsMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsPushMsgActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;
    RelativeLayout headerLayout;
    /**
     * The page number sent with each request; in this class only onRefresh sets it, back to 1.
     */
    int page = 1;
    /**
     * The adapter is built over this list object, and onItemClick indexes into it by adapter
     * position.
     */
    List<GoodsMessageBean> messages = new ArrayList<>();
    GoodsMessageAdapter adapter;
    private RelativeLayout tipLayout;

    private void openDetail(GoodsMessageBean message) {
        // Items that parse maps to null are ignored silently; otherwise the item's numIid goes as
        // the "sid" extra, together with its fcode.
        if (GoodsMessageBean.parse(message) != null) {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("sid", message.getNumIid());
            intent.putExtra("fcode", message.getFcode());
            startActivity(intent);
        }
    }

    private void loadData() {
        ShopApi.getXpGoods(page, 30, new GoodsMessageLoadCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_hot;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new GoodsMessageAdapter(R.layout.my_msg_goods_item, messages);
        // Rows fade in only the first time they appear, not again when they are scrolled back into
        // view.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Keeps any header visible while the empty view is showing.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        int space = unitSize / 8;
        int banck = unitSize * 3 / 5;
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(banck, banck);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setMargins(space, space, space, space);
        mBack.setLayoutParams(rl);
        mBack.setPadding(space, space, space, space);
        // The header is 1.5 status bars tall and sits one status bar down: with statusBarHeight
        // 60, it is 90 tall with a 60 top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (statusBarHeight * 1.5));
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(layoutParams);
        headerLayout.setBackgroundColor(Color.WHITE);
        mTitle.setText("今日热销");
        setupMoveTopButton(mRecyclerView);
        // The tip panel starts hidden, with a white rounded background and a light grey 5 px
        // border.
        tipLayout = new RelativeLayout(this);
        tipLayout.setPadding(0, 15, 0, 15);
        tipLayout.setGravity(Gravity.CENTER);
        tipLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLayoutParams.setMargins(20, 20, 20, 0);
        tipLayout.setLayoutParams(rlLayoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(5, getResources().getColor(R.color.lightgray));
        tipLayout.setBackground(gradientDrawable);
    }

    /**
     * The binding gives this listener only to the back view, so any call closes the screen.
     */
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The catch covers a position outside messages, which would make get throw, and logs the
        // error instead of crashing.
        try {
            if (messages != null) {
                GoodsMessageBean item = messages.get(position);
                if (item != null) {
                    openDetail(item);
                }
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


}
