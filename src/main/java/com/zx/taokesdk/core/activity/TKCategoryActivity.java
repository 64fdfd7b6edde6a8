/*
 * Shows a two-column grid of goods for one category or keyword passed in through the intent, with
 * sort buttons, pull-to-refresh and paging. Each request goes through loadData with the current
 * page, page size, keyword, category ID and sort code; page 1 replaces the list and later pages
 * append to it. initView uses the config set in initData, and initAdapter uses views set in
 * initView, so the base class must call them in that order. Tapping an item opens the detail
 * activity for that goods ID.
 */
package com.zx.taokesdk.core.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zx.taokesdk.core.adapter.TypeListAdapter;
import com.zx.taokesdk.core.base.TKBaseActivity;
import com.zx.taokesdk.core.bean.TKHdkGoodsItem;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

public class TKCategoryActivity extends TKBaseActivity implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener {

    //价格排序箭头图标：无、升序、降序
    private static final int sortres[] = {
            R.drawable.tk_ic_sort_none,
            R.drawable.tk_ic_sort_aesc,
            R.drawable.tk_ic_sort_desc
    };
    //region---------------------------------------查找控件----------------------------------------
    RelativeLayout mHeadBG;
    TextView mTitle;
    ImageView mBack;
    View holderView;
    FrameLayout moveTop;
    RadioButton sortRenqi;
    RadioButton sortSale;
    RadioButton sortPrice;
    SmartRefreshLayout mRefreshLayout;
    RadioGroup group;
    RecyclerView mRecyclerView;
    //endregion ---------------------------------------查找控件----------------------------------------
    private String cid;//分类ID
    private String keyword;//搜索关键字
    /*
        otype为排序方式：0 综合，4 销量，价格排序在 1(升序) 与 2(降序) 之间切换
     */
    private int otype = 0;//排序方式
    /**
     * onLoadMore increments it, while refresh and any sort change reset it to 1, which is what
     * makes loadData replace rather than append.
     */
    private int page = 1;//当前页码
    private int psize = 20;//每页请求数量
    /**
     * Passed to the adapter in initAdapter and again on each first page, so clearing it here also
     * empties the grid once the adapter is notified.
     */
    private List<TKTaokeBean> mData = new ArrayList<>();
    private TypeListAdapter mAdapter;
    private View empty;
    /**
     * Read from the "head" extra and left null when that extra is absent; every use checks for
     * null.
     */
    private HeadConfig mHeadConfig;

    /*
     * 加载到列表
     */
    private void loadData() {
        TkReqHelper.getHdkSubcatList(page, psize, keyword, cid, otype, new TKGenericListCallback() {
            @Override
            public void onError(String code, Exception err) {
                super.onError(code, err);
                // The error view is shown only when nothing is loaded yet, so a failed later page
                // keeps the goods already shown; finishing load-more with no-more-data set stops
                // further paging.
                if (mData == null || mData.size() <= 0) onDataError("", 0, 1);
                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(500, true, true);
            }

            @Override
            public void onSuccess(String response) {
                //1.处理数据
                List<TKHdkGoodsItem> list = JSON.parseArray(response, TKHdkGoodsItem.class);
                List<TKTaokeBean> filter = BeanUtil.hdkGoodsItems2TaoKeBeans(list);
                //2.分析数据，分用户行为  -- > 刷新还是加载更多
                //2.1 空数据
                if (filter == null || filter.size() == 0) {
                    // An empty page goes through this callback's own onError, so it counts as a
                    // failure: the error view if the list is empty, otherwise the no-more-data
                    // state.
                    onError("-1", null);
                    return;
                }
                //2.2 刷新
                if (filter != null && filter.size() > 0) {
                    if (page == 1) {
                        // Page 1 replaces the list and passes it to the adapter; the later-page
                        // branch only appends to mData and notifies, so it relies on the adapter
                        // showing this same list.
                        mData = filter;
                        mAdapter.setNewData(mData);
                    } else {
                        mData.addAll(filter);
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mRefreshLayout != null) {
                        // Load-more is off from initView until a page succeeds, so paging can only
                        // start once data has arrived.
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.finishLoadMore(500);
                    }
                }
            }
        });
    }

    /**
     * 设置RadioButton 图片（箭头方向）
     *
     * @param rb
     * @param index sortres下标：0 无箭头，1 升序，2 降序
     */
    private void setRbutton(RadioButton rb, int index) {
        Drawable drawable = getResources().getDrawable(sortres[index]);
        // The arrow is a square a quarter of icsize wide, e.g. 30 px when icsize is 120, drawn to
        // the right of the text with 10 px padding.
        drawable.setBounds(0, 0, icsize / 4, icsize / 4);
        rb.setCompoundDrawablePadding(10);
        rb.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_category;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Built on the same mData list; it needs mRecyclerView and empty, which initView sets, so
        // initView must run first.
        mAdapter = new TypeListAdapter(R.layout.tk_type_list_item, mData);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemChildClickListener(this);

        // Load-more is turned off here; onRefresh also calls setNoMoreData(false) on the refresh layout, so
        // paging depends on that layout's setting.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setEnableLoadMore(false);

        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            cid = getIntent().getStringExtra("cid");
            keyword = getIntent().getStringExtra("keyword");
            // The config has to be read here, before initView uses it to size the holder and color
            // the header.
            if (getIntent().hasExtra("head")) mHeadConfig = (HeadConfig) getIntent().getSerializableExtra("head");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadBG = findViewById(R.id.act_cate_head_bg);
        mBack = findViewById(R.id.act_cate_back);
        mTitle = findViewById(R.id.act_cate_title);
        holderView = findViewById(R.id.act_cate_holder_view);
        group = findViewById(R.id.tk_type_sort_layout);
        sortRenqi = findViewById(R.id.tk_type_sort_tbrq);
        sortSale = findViewById(R.id.tk_type_sort_tbsale);
        sortPrice = findViewById(R.id.tk_type_sort_tbprice);
        mRefreshLayout = findViewById(R.id.cate_smart);
        mRecyclerView = findViewById(R.id.cate_recycler);
        moveTop = findViewById(R.id.cate_move_top);
        
        mBack.setOnClickListener(v -> finish());
        moveTop.setOnClickListener(v -> mRecyclerView.smoothScrollToPosition(0));
        // With a full-screen config the holder takes the status bar height, so the header sits
        // below the transparent status bar; otherwise the holder collapses to 0.
        holderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeadConfig != null && mHeadConfig.isFullScreen() ? statusbar : 0));

        // Sizes derive from icsize: e.g. icsize 120 gives a 72 px back button with 15 px margins.
        int padding = icsize / 8;
        int backSize = icsize * 3 / 5;
        if (mHeadConfig != null) {
            // A color of 0 counts as unset and keeps the layout's own color, so fully transparent
            // black cannot be chosen.
            if (mHeadConfig.getBgColor() != 0) mHeadBG.setBackgroundColor(mHeadConfig.getBgColor());
            if (mHeadConfig.getTextNormalColor() != 0) {
                mBack.setColorFilter(mHeadConfig.getTextNormalColor());
                mTitle.setTextColor(mHeadConfig.getTextNormalColor());
            }
        }

        //调整返回按钮与上方排序布局
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(backSize, backSize);
        backParams.setMargins(padding, padding, 0, padding);
        mBack.setLayoutParams(backParams);
        mTitle.setText(keyword);
        group.setLayoutParams(new RadioGroup.LayoutParams(width, icsize));
        sortRenqi.setText("综合");
        sortRenqi.setOnTouchListener(this);
        sortSale.setText("销量");
        sortSale.setOnTouchListener(this);
        sortPrice.setText("价格");
        sortPrice.setOnTouchListener(this);
        // Tag 0 marks price sorting as inactive; it must stay an Integer because onTouch unboxes
        // it with a cast.
        sortPrice.setTag(0);
        setRbutton(sortPrice, 0);

        // Refresh and load-more events go to this activity's onRefresh and onLoadMore.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Created here but attached to the adapter in initAdapter.
        empty = getEmptyView(mRefreshLayout);

        mRecyclerView.setHasFixedSize(true);
        // Two goods per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFadingEdgeLength(0);
        mRecyclerView.setHorizontalFadingEdgeEnabled(false);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        mRecyclerView.setVerticalFadingEdgeEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addOnScrollListener(scrollListener);
        setMoveTopView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mData != null) {
            // Positions index mData directly, so this relies on mData being the list the adapter
            // shows.
            TKTaokeBean data = mData.get(position);
            if (data != null) {
                Intent intent = new Intent(this, TKDetailActivity.class);
                // Goods ID, fcode and shop type are the extras the detail page receives.
                intent.putExtra("sid", data.getGoods_id());
                intent.putExtra("fcode", data.getFcode());
                intent.putExtra("shop_type", data.getShop_type());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page with the same sort and filters; loadData appends the result.
        page += 1;
        loadData();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Scrolls back up and empties the grid before asking for page 1 again, and clears any
        // no-more-data state left by an empty or failed page.
        onMovedTop();
        mData.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                // Runs only on release: the touched button is checked by hand, and the false
                // returned at the end lets the button still handle the touch itself.
                group.check(v.getId());//设置当前选中
                int checkedId = group.getCheckedRadioButtonId();
                //设置选中状态和图片，优先判断价格排序
                if (checkedId == R.id.tk_type_sort_tbprice) {//注意，getTag获取为Object所以不可直接用 switch(tag)
                    // The price tag cycles 0 to 1, then 1 to 2, then 2 to 1: the first press sorts
                    // ascending (otype 1) and later presses alternate between descending (2) and
                    // ascending (1); e.g. three presses give 1, 2, 1.
                    int tag = (int) sortPrice.getTag();
                    switch (tag) {
                        case 0: otype = 1; sortPrice.setTag(1); setRbutton(sortPrice, 1); break;//从低到高
                        case 1: otype = 2; sortPrice.setTag(2); setRbutton(sortPrice, 2); break;
                        case 2: otype = 1; sortPrice.setTag(1); setRbutton(sortPrice, 1); break;
                    }
                } else {
                    // Any other button resets the price tag and arrow to 0, so the next price
                    // press starts again at ascending; the combined sort is code 0 and the sales
                    // sort is code 4.
                    sortPrice.setTag(0);
                    setRbutton(sortPrice, 0);
                    if (checkedId == R.id.tk_type_sort_tbrq) otype = 0;
                    else if (checkedId == R.id.tk_type_sort_tbsale) otype = 4;
                }
                // Paging restarts and the shown list empties only once the press is released, so
                // a cancelled press leaves the list as it was.
                page = 1;
                if (mData != null) mData.clear();
                mAdapter.notifyDataSetChanged();
                // Requests page 1 with the newly chosen sort code.
                loadData();
            }
            break;
        }
        return false;
    }

}
