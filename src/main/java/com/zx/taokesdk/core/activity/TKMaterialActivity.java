/*
 * Lists material items in a two-column grid, paged through pull-to-refresh and load-more on a
 * SmartRefreshLayout. initData reads type, mid, title and HeadConfig from the Intent, and initView
 * wires the header, refresh layout and grid. initAdapter creates the adapter and starts the first
 * request. The shared page counter decides whether a successful response replaces mData (page 1)
 * or is appended to it. Tapping an item opens TKDetailActivity with that item's id.
 */
package com.zx.taokesdk.core.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.adapter.TKMaterial2Adapter;
import com.zx.taokesdk.core.base.TKBaseActivity;
import com.zx.taokesdk.core.bean.TKMaterialBean;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.util.Util;

import java.util.List;

/*
    淘宝客素材界面
 */
public class TKMaterialActivity extends TKBaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Only type 0 sends a request in loadData; for any other value no data is fetched.
     */
    private int type;                       // 0 -> 淘宝客素材

    private String mid = "3756";            // 素材分类ID
    private String title = "";              // 页面标题

    /**
     * Pages are 1-based; onRefresh resets the counter to 1 and onLoadMore increments it before
     * each request.
     */
    private int page = 1;                   // 页索引
    private int psize = 30;                 // 一页个数
    private int sex = 10;

    private HeadConfig mHeadConfig;
    /**
     * Stays null until the first successful page, then holds every item loaded so far, and item
     * clicks index into it by position.
     */
    private List<TKMaterialBean> mData;
    private TKMaterial2Adapter mAdapter;
    private View empty;

    RelativeLayout mHeadBG;
    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;
    View vholder;

    /*
        加载数据
     */
    private void loadData() {
        onDataLoading("", 1);
        if (type == 0) {
            TkReqHelper.material(page, psize, sex, mid, callback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_material;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter is built from mData, which is still null here; the list is supplied later
        // through setNewData on the first successful page.
        mAdapter = new TKMaterial2Adapter(R.layout.tk_mate_item2, mData);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);       // 禁止在 < 分页条数的时候 加载更多
        // The adapter's own load-more stays off and paging runs through the SmartRefreshLayout,
        // whose load-more is enabled only after a page loads.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(empty);

        mRecyclerView.setAdapter(mAdapter);
        // This first request depends on mRecyclerView and the empty view that initView has already
        // set up.
        loadData();
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getIntExtra("type", 0);
            }
            if (intent.hasExtra("mid")) {
                mid = intent.getStringExtra("mid");
            }
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("head")) {
                mHeadConfig = (HeadConfig) intent.getSerializableExtra("head");
            }
        }
        Util.loge("MaterialActivity: type=" + type + " mid=" + mid + " title=" + title);
    }

    @Override
    protected void initView() {
        super.initView();

        mHeadBG = findViewById(R.id.mat_head_bg);
        mBack = findViewById(R.id.mat_back);
        mTitle = findViewById(R.id.mat_title);
        mRefreshLayout = findViewById(R.id.mat_smart_layout);
        mRecyclerView = findViewById(R.id.mat_recycler);
        moveTop = findViewById(R.id.mat_move_top);
        vholder = findViewById(R.id.mat_vholder);

        mBack.setOnClickListener(v -> finish());
        // The jump to position 0 happens first, then a smooth scroll, and the button is hidden
        // until the base scroll listener shows it again.
        moveTop.setOnClickListener(v -> {
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.smoothScrollToPosition(0);
            moveTop.setVisibility(View.GONE);
        });

        if (mHeadConfig != null) {
            if (mHeadConfig.getBgColor() != 0) {
                mHeadBG.setBackgroundColor(mHeadConfig.getBgColor());
            }
            if (mHeadConfig.getTextNormalColor() != 0) {
                mTitle.setTextColor(mHeadConfig.getTextNormalColor());
                mBack.setColorFilter(mHeadConfig.getTextNormalColor());
            }
        }

        setBackButton(mBack);

        // The spacer under the header is always given height 0 here.
        vholder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mTitle.setText(title);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The empty view is built against the refresh layout and is then handed to the adapter in
        // initAdapter.
        empty = getEmptyView(mRefreshLayout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addOnScrollListener(scrollListener);
        setMoveTopView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into mData, and the item id is passed to the
        // detail page under "sid".
        TKMaterialBean bean = mData.get(position);
        if (bean != null) {
            Intent intent = new Intent(TKMaterialActivity.this, TKDetailActivity.class);
            intent.putExtra("sid", bean.getItem_id());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
        page = 1;
        onDataLoading("", 1);
        loadData();
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /********************************************* callback *****************************************/

    private TKGenericListCallback callback = new TKGenericListCallback() {
        @Override
        public void onError(String code, Exception e) {
            Util.loge("material() onError: code=" + code + " e=" + e.getMessage());
            try {
                // With items already shown, a failure or an empty page ends loading and marks that
                // there is no more data. For example, if page 3 returns [], the 60 items from
                // pages 1 and 2 stay on screen.
                if (mData != null && mData.size() > 0) {            // 翻页报错
                    if (mRefreshLayout != null) {
                        // The refresh and load-more indicators are closed after a 1500 ms delay.
                        mRefreshLayout.finishRefresh(1500);
                        mRefreshLayout.finishLoadMore(1500);
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // With nothing shown yet, the base error view is displayed and load-more is
                    // switched off.
                    onDataError("", 0, 1);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(1500);
                        mRefreshLayout.finishLoadMore(1500);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String json) {
            Util.loge("material() onSuccess:" + json);
            try {
                // The response must be a JSON array of TKMaterialBean; a parse failure is sent to
                // onError with the exception.
                List<TKMaterialBean> list = JSON.parseArray(json, TKMaterialBean.class);
                if (list != null && list.size() != 0) {
                    // Page 1 replaces mData with the new list; later pages are appended to the
                    // existing mData and the adapter is notified to redraw.
                    if (page == 1) {
                        mData = list;
                        mAdapter.setNewData(mData);
                    } else {
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mRefreshLayout != null) {
                        // Load-more is enabled only once a page has returned data, so pull-up
                        // paging is possible only after the first success.
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.finishRefresh(1500);
                        mRefreshLayout.finishLoadMore(1500);
                    }
                } else {
                    // A null or empty list counts as an error, which ends paging or shows the
                    // error view depending on whether items are already shown.
                    onError("-1", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError("-1", e);
            }
        }
    };
}
