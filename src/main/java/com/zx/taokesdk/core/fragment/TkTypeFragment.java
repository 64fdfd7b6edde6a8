/*
 * Shows one product category as a grid of subcategories, a sort bar that pins while scrolling, and
 * a two-column product list, all inside one parent RecyclerView. onLazyLoad runs initData,
 * initView and initAdapter in that order, and initAdapter ends with loadSubData, which fills the
 * grid and starts the first request. loadData asks for one page of goods using the shared mPage,
 * keyword, cid and otype. It retries failures after 800 ms. Taps on a subcategory, sort button
 * releases, load-more and refresh each change those shared fields and clear mData as needed before
 * calling loadData.
 */
package com.zx.taokesdk.core.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zx.taokesdk.core.activity.TKDetailActivity;
import com.zx.taokesdk.core.adapter.TKSubcatAdapter;
import com.zx.taokesdk.core.adapter.TypeListAdapter;
import com.zx.taokesdk.core.base.TKBaseLazyFragment;
import com.zx.taokesdk.core.bean.TKHdkGoodsItem;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.bean.TkCatBean;
import com.zx.taokesdk.core.bean.TkSubCatBean;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.cb.impl.TKIRefreshCallback;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.util.BeanUtil;
import com.zx.taokesdk.core.util.ScreenUtil;
import com.zx.taokesdk.core.util.StatisCode;
import com.zx.taokesdk.core.util.Util;
import com.zx.taokesdk.core.util.widget.group.GroupAdapter;
import com.zx.taokesdk.core.util.widget.magic.AdsorbentListener;
import com.zx.taokesdk.core.util.widget.magic.BaseRecyclerAdapter;
import com.zx.taokesdk.core.util.widget.magic.ChildRecyclerView;
import com.zx.taokesdk.core.util.widget.magic.ParentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TkTypeFragment extends TKBaseLazyFragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        View.OnTouchListener {

    /**
     * Indexed by the price button's tag: 0 neutral, 1 ascending, 2 descending.
     */
    private static final int[] sortres = {R.drawable.tk_ic_sort_none, R.drawable.tk_ic_sort_aesc, R.drawable.tk_ic_sort_desc};
    FrameLayout moveTop;

    ParentRecyclerView mParentRecycler;
    private View empty;
    private int margin;
    private int pinheight;
    private RecyclerView subRecycler;
    private TKSubcatAdapter subAdapter;
    private View content;
    private SmartRefreshLayout mRefreshLayout;
    private ChildRecyclerView mChildRecycler;
    private TypeListAdapter mAdapter;
    private View header;
    private RadioGroup group;
    private RadioButton sortRenqi;
    private RadioButton sortSale;
    private RadioButton sortPrice;
    private RelativeLayout pinLayout;
    private List<View> viewlist;

    private TkCatBean mBean;
    private int position;

    private int mPage = 1;
    private int mPsize = 20;
    private int otype = 0;//0=综合排序，1=按价格升序，2=按价格降序，4=按销量排序
    private String keyword = "";
    private List<TkSubCatBean> subAllData = new ArrayList<>();//所有的二级分类数据，用来点击展开用的
    private List<TkSubCatBean> subData = new ArrayList<>();//界面上的二级分类数据
    private List<TKTaokeBean> mData = new ArrayList<>();
    private String mid = StatisCode.getMid(0) + "002";
    /**
     * True while the keyword is the category name rather than a subcategory name; it enables the
     * short-result and exhausted-data fallbacks in loadData.
     */
    private boolean isSearchAll = false;
    /**
     * Retry ceiling: count runs 0 to 3, so a request is tried at most four times before giving up.
     */
    private static final int retry = 3;
    /**
     * Supplies the pinned sort bar's geometry to the parent recycler. The pinned view is the
     * RadioGroup held in pinLayout.
     */
    private AdsorbentListener listener = new AdsorbentListener() {

        @Override
        public int getPinHeight() {
            // Example: icsize 160 gives pinheight 160 and margin 20, so 160 - 10 = 150.
            return (pinheight - margin / 2);
        }

        @Override
        public ViewGroup getPinParent() {
            return pinLayout;
        }

        @Override
        public View getPinView() {
            return group;
        }

        @Override
        public int getPinViewIndex() {
            // Matches pinLayout's position in viewlist: header 0, pinLayout 1, content 2.
            return 1;
        }

        @Override
        public int getPinWidth() {
            return width;
        }
    };

    /**
     * Position and bean travel in the arguments Bundle and are read back in initData.
     */
    public static TkTypeFragment create(int position, TkCatBean bean) {
        TkTypeFragment fragment = new TkTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the grid's toggle item. Type 0 gets subcid "0" and the label 展开, meaning expand. Type
     * 1 gets "1" and 折叠, meaning collapse. The click handler tests for "0" to know which way to
     * switch.
     */
    private TkSubCatBean getSubcatBean(int type) {
        TkSubCatBean bean = new TkSubCatBean();
        bean.setSubcid("" + type);
        bean.setSubcname(type == 0 ? "展开" : "折叠");
        bean.setSelected(false);
        bean.setScpic("");
        return bean;
    }

    private void loadData() {
        loadData(0);
    }

    /**
     * count is the retry attempt number: 0 on a fresh call, raised by one per retry.
     */
    private void loadData(final int count) {
        String cid = "0";
        if (mBean != null) {
            cid = mBean.getCid();
        }
        // With no keyword yet, the request searches by the category name and marks the search as
        // category-wide.
        if (TextUtils.isEmpty(keyword)) {
            keyword = mBean.getCname();
            isSearchAll = true;
        }
        TkReqHelper.getHdkSubcatList(mPage, mPsize, keyword, cid, otype, new TKGenericListCallback() {
            @Override
            public void onSuccess(String data) {
                Util.loge("getHdkSubcatList() onSuccess:" + data);
                List<TKHdkGoodsItem> hdkItems = JSON.parseArray(data, TKHdkGoodsItem.class);
                List<TKTaokeBean> beans = BeanUtil.hdkGoodsItems2TaoKeBeans(hdkItems);
                if (null != beans && beans.size() > 0) {
                    // On page 1 of a category-wide search, fewer than 4 hits starts a new request
                    // using the subcategory at lastChecked. The few hits still go through the
                    // page-1 branch below until that request's page 1 replaces them.
                    if (isSearchAll && mPage == 1 && beans.size() < 4) {
                        //如果是搜索分类下所有，并且只有少量匹配，就用二级分类从新搜索
                        keyword = subAllData.get(lastChecked).getSubcname();
                        subAdapter.notifyDataSetChanged();
                        loadData();
                        isSearchAll = false;
                    }
                    // Page 1 replaces the list, and later pages append to it.
                    if (mPage == 1) {
                        mData = beans;
                        mAdapter.setNewData(mData);
                    } else {
                        mData.addAll(beans);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Closes the load-more footer after 500 ms and keeps load-more available.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.finishLoadMore(500);
                    }
                } else {
                    // A null or empty result takes the error path, so it also uses up a retry.
                    onError("-1", null);
                }
            }

            @Override
            public void onError(String msg, Exception e) {
                super.onError(msg, e);
                Util.loge("getHdkSubcatList() onError:" + msg + " " + (e != null ? e.getMessage() : "error"));
                if (count < retry) {
                    Util.loge("getHdkSubcatList() onError retry next");
                    // If a category-wide search reports 数据已获取完毕 (all data fetched), the retry
                    // switches to the subcategory at index count. For example, the first retry
                    // after count 0 uses subcategory 0.
                    if (isSearchAll && e != null && e.getMessage() != null
                            && e.getMessage().contains("数据已获取完毕") && count < mBean.getSubcategories().size()) {
                        keyword = mBean.getSubcategories().get(count).getSubcname();
                    }
                    // Retries after 800 ms with count + 1, using the current keyword, page and
                    // sort.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(count + 1);
                        }
                    }, 800);
                } else {
                    // Retries are used up. The error view is shown only if nothing is loaded, and
                    // the footer closes marked as having no more data.
                    if (mData == null || mData.size() <= 0) {
                        onDataError("", 0, 1);
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore(500, true, true);
                    }
                }
            }
        });
    }

    /**
     * Fills the subcategory grid and starts the first product request. An empty subcategory list
     * returns early, so no products are requested. For example, 10 subcategories show the first 7
     * plus an expand toggle, 8 cells in two rows of the 4-column grid.
     */
    private void loadSubData() {
        if (mBean != null && mBean.getSubcategories() != null) {
            List<TkSubCatBean> subcategories = mBean.getSubcategories();
            if (subcategories.size() <= 0) return;
            // Assigned rather than copied, so subAllData, subData and the bean share the same
            // subcategory objects and their selected flags.
            subAllData = subcategories;
            subData.clear();
            for (int i = 0; i < 7 && i < subAllData.size(); i++) {
                subData.add(i, subAllData.get(i));
            }
            if (subAllData.size() > 7) {
                subData.add(7, getSubcatBean(0));
            }
            // Clears any leftover selection at lastChecked, which is 0 before any tap.
            subData.get(lastChecked).setSelected(false);
            subAdapter.setNewData(subData);
            loadData();
        }
    }

    /**
     * Scrolls both the product list and the outer list to the top and hides the button. Exceptions
     * are printed and ignored.
     */
    private void onMovetop() {
        try {
            mChildRecycler.smoothScrollToPosition(0);
            mParentRecycler.smoothScrollToPosition(0);
            moveTop.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the sort icon to a square a quarter of icsize on each side and places it right of the
     * text, 10 px away.
     */
    private void setRbutton(RadioButton rbutton, int index) {
        Drawable sort = getResources().getDrawable(sortres[index]);
        sort.setBounds(0, 0, icsize / 4, icsize / 4);
        rbutton.setCompoundDrawablePadding(10);//设置文字距离图片大小
        rbutton.setCompoundDrawables(null, null, sort, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tk_fg_tk_type;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The outer adapter shows the three views from viewlist in order: header, pinLayout,
        // content.
        GroupAdapter mGroupAdapter = new BaseRecyclerAdapter(viewlist);
        mGroupAdapter.initGroup(10);
        mParentRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mParentRecycler.setLayoutManager(layoutManager);
        mParentRecycler.setFadingEdgeLength(0);
        mParentRecycler.setHorizontalFadingEdgeEnabled(false);
        mParentRecycler.setHorizontalScrollBarEnabled(false);
        mParentRecycler.setVerticalFadingEdgeEnabled(false);
        mParentRecycler.setVerticalScrollBarEnabled(false);
        mParentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mParentRecycler.setAdapter(mGroupAdapter);
        mParentRecycler.setEnableConflict(true);
        mParentRecycler.setEnableParentChain(false);
        mParentRecycler.setEnableChildChain(false);
        mParentRecycler.addOnScrollListener(listener);
        // Runs last because it uses subAdapter, created in initView, and starts loading.
        loadSubData();
    }

    @Override
    protected void initData() {
        super.initData();
        viewlist = new ArrayList<>();
        // Example: icsize 160 gives margin 20 and pinheight 160.
        margin = icsize / 8;
        pinheight = icsize;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position", 0);
            }
            if (bundle.containsKey("bean")) {
                mBean = (TkCatBean) bundle.getSerializable("bean");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mParentRecycler = main.findViewById(R.id.tk_type_recycler);
        moveTop = main.findViewById(R.id.tk_type_movetop);
        moveTop.setOnClickListener(v -> onMovetop());
        // Inflated without a parent, so its layout params are set explicitly below.
        header = getLayoutInflater().inflate(R.layout.tk_type_sub, null);
        viewlist.add(header);
        pinLayout = new RelativeLayout(getContext());
        viewlist.add(pinLayout);
        content = getLayoutInflater().inflate(R.layout.tk_type_content, null);
        viewlist.add(content);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        subRecycler = find(header, R.id.tk_type_subcat_recycler);
        subRecycler.setTag(0);
        subRecycler.setHasFixedSize(true);
        subRecycler.setNestedScrollingEnabled(false);
        // Four columns, so the collapsed grid of 7 plus the toggle fills exactly two rows.
        subRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        subAdapter = new TKSubcatAdapter(R.layout.tk_type_sub_item, subData);
        subAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        subAdapter.isFirstOnly(true);
        subAdapter.setOnItemChildClickListener(subiconclick);
        subAdapter.setEnableLoadMore(false);
        subAdapter.setHeaderAndEmpty(false);
        subRecycler.setAdapter(subAdapter);

        RelativeLayout.LayoutParams lpitem = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , pinheight);
        lpitem.setMargins(0, margin, 0, 0);
        pinLayout.setLayoutParams(lpitem);
        pinLayout.setGravity(Gravity.BOTTOM);
        pinLayout.setBackgroundColor(getResources().getColor(R.color.tk_bgcolor));
        group = (RadioGroup) getLayoutInflater().inflate(R.layout.tk_type_sort, null);
        // The sort bar spans the full width and the pin height.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(width, pinheight);
        group.setLayoutParams(lp);
        sortRenqi = find(group, R.id.tk_type_sort_tbrq);
        sortRenqi.setText("综合");
        sortRenqi.setOnTouchListener(this);
        sortSale = find(group, R.id.tk_type_sort_tbsale);
        sortSale.setText("销量");
        sortSale.setOnTouchListener(this);
        sortPrice = find(group, R.id.tk_type_sort_tbprice);
        sortPrice.setText("价格");
        sortPrice.setOnTouchListener(this);
        // Tag 0 is the price button's neutral state in its three-state cycle.
        sortPrice.setTag(0);
        setRbutton(sortPrice, 0);
        int hcontent;
        // Example: height 2000, statusbar 60, pinheight and icsize 160, margin 20. A notched
        // screen gives 2000 - 240 - 160 - 160 + 20 = 1460, and any other gives 1400.
        if (ScreenUtil.hasNotchScreen(getActivity())) {//刘海屏手机，减去状态栏
            hcontent = height - statusbar * 4 - pinheight - icsize + margin;
        } else {
            hcontent = height - statusbar * 5 - pinheight - icsize + margin;
        }
        content.setLayoutParams(new LinearLayout.LayoutParams(width, hcontent));

        mRefreshLayout = find(content, R.id.tk_type_smart_recycler);
        setMoveTopViewLayoutParams();
        empty = getEmptyView(mRefreshLayout);

        mChildRecycler = find(content, R.id.tk_type_child_recycler);
        mChildRecycler.setHasFixedSize(true);
        mChildRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mChildRecycler.setNestedScrollingEnabled(false);
        mChildRecycler.setFadingEdgeLength(0);
        mChildRecycler.setHorizontalFadingEdgeEnabled(false);
        mChildRecycler.setHorizontalScrollBarEnabled(false);
        mChildRecycler.setVerticalFadingEdgeEnabled(false);
        mChildRecycler.setVerticalScrollBarEnabled(false);
        mChildRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Two-column grid; taps on item children open the detail page through onItemChildClick.
        mAdapter = new TypeListAdapter(R.layout.tk_type_list_item, mData);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(empty);
        mAdapter.setOnItemChildClickListener(this);
        mChildRecycler.setAdapter(mAdapter);
        mChildRecycler.addOnScrollListener(scrollListener);
        // Load-more increments mPage in onLoadMore.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mData != null) {
            TKTaokeBean bean = mData.get(position);
            if (bean != null) {
                Intent intent = new Intent(getActivity(), TKDetailActivity.class);
                intent.putExtra("sid", bean.getGoods_id());
                intent.putExtra("fcode", bean.getFcode());
                intent.putExtra("shop_type", bean.getShop_type());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
        initView();
        initAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page first, so loadData asks for the next page with the current keyword and
        // sort.
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(TKIRefreshCallback callback) {
        try {
            onMovetop();
            mData.clear();
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onSuccess();
    }

    /**
     * lastChecked is the selected index in subData. firstChecked makes the first tap count as a
     * change even on index 0.
     */
    private int lastChecked = 0;
    private boolean firstChecked = true;//为了是第一个元素一直是被选中状态
    private BaseQuickAdapter.OnItemChildClickListener subiconclick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // The last item is the expand or collapse toggle while the list holds one, and
                // tapping it only rebuilds the list. With 7 or fewer subcategories there is no
                // toggle and the last item is a real category.
                if (subAllData.size() > 7 && position == subData.size() - 1) {
                    subRecycler.setTag(0);
                    // Expanding shows every subcategory plus a collapse toggle. For example, 10
                    // subcategories become 11 cells.
                    if (subData.get(position).getSubcid().equals("0")) {
                        subData.clear();
                        subData.addAll(subAllData);
                        subData.add(getSubcatBean(1));
                    } else {
                        if (lastChecked >= subData.size()) {
                            subData.get(lastChecked).setSelected(false);
                        }
                        subData.clear();
                        // Collapsing rebuilds the first 7 plus the expand toggle, as loadSubData
                        // does.
                        for (int i = 0; i < 7 && i < subAllData.size(); i++) {
                            subData.add(i, subAllData.get(i));
                        }
                        if (subAllData.size() > 7) {
                            subData.add(7, getSubcatBean(0));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                // A new selection moves the highlight, empties the product list and restarts at
                // page 1. Tapping the selected item again skips this and reloads with the current
                // page.
                if (firstChecked || lastChecked != position) {
                    firstChecked = false;
                    if (lastChecked < subData.size())
                        subData.get(lastChecked).setSelected(false);
                    subData.get(position).setSelected(true);
                    lastChecked = position;
                    adapter.notifyDataSetChanged();
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mPage = 1;//设置当前页为1
                }
                // A subcategory search turns off the category-wide fallbacks in loadData.
                keyword = subData.get(position).getSubcname();
                isSearchAll = false;
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger release acts. Returning false lets the RadioButton still handle the touch
        // itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Checks the released button explicitly before reading the checked id.
                group.check(v.getId());
                int checkedid = group.getCheckedRadioButtonId();
                if (checkedid == R.id.tk_type_sort_tbprice) {
                    int priceTag = (int) this.sortPrice.getTag();
                    // The price cycle goes 0 to 1 (otype 1), 1 to 2 (otype 2), and 2 back to 1.
                    // Once chosen, price sorting does not return to neutral.
                    if (priceTag == 0) {
                        otype = 1;
                        this.sortPrice.setTag(1);
                        setRbutton(this.sortPrice, 1);
                    } else if (priceTag == 1) {
                        otype = 2;
                        this.sortPrice.setTag(2);
                        setRbutton(this.sortPrice, 2);
                    } else if (priceTag == 2) {
                        otype = 1;
                        this.sortPrice.setTag(1);
                        setRbutton(this.sortPrice, 1);
                    }
                } else {
                    // Choosing 综合 or 销量 resets the price button to neutral and sets otype 0 or 4.
                    this.sortPrice.setTag(0);
                    setRbutton(this.sortPrice, 0);
                    if (checkedid == R.id.tk_type_sort_tbrq) {
                        otype = 0;
                    } else if (checkedid == R.id.tk_type_sort_tbsale) {
                        otype = 4;
                    }
                }
                // Releasing a sort button resets to page 1 and clears the loaded items; a
                // cancelled press leaves them as they were.
                mPage = 1;
                if (mData != null) mData.clear();
                mAdapter.notifyDataSetChanged();
                loadData();
                break;
        }
        return false;
    }

}
