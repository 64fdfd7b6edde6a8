/*
 * Shows one ranking list of goods, picked by the rankType argument, as a list with pull-to-refresh
 * and load-more, plus an optional header that shows the first three items as cards. onLazyLoad
 * runs initData, initView and initAdapter in that order. rankType is read first. initView then
 * builds the adapter over beanList, adds the header unless the type excludes it, wires refresh and
 * scrolling, and sends the first request. Requests go through ShopApi with a RankListSubCallback
 * bound to this fragment. topBeans feeds the header cards and their clicks, and beanList feeds the
 * rows. A two-button radio group in the header switches every sales figure between two-hour and
 * daily counts.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.RankListBean;
import com.pq.zc.core.glide.CornerRadiiTransform;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ImageUrlUtil;
import com.pq.zc.main.adapter.RankListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RankListSubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Stores the type in the arguments bundle under "rankType". initData reads it back with 1 as
     * the default, and the value survives fragment recreation because it lives in the arguments.
     */
    public static RankListSubFragment newInstance(int type) {
        RankListSubFragment fragment = new RankListSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned by RankListSubFragment_ViewBinding from the inflated layout, which is why this
     * field and the next two are package-private rather than private.
     */
    SmartRefreshLayout mRefreshLayout;

    RecyclerView mRecyclerView;

    FrameLayout moveTop;

    RankListAdapter adapter;

    /**
     * The header views are created only when initView builds the header. For rank types without
     * one, they stay null.
     */
    private RelativeLayout headerView;
    private RadioGroup headerGroup;
    private RadioButton twoHoursButton;
    private RadioButton dayButton;

    private LinearLayout firstLayout;
    private ImageView firstPic;
    private ImageView firstMedal;
    private TextView firstSales;
    private TextView firstTitle;
    private TextView firstPrice;

    private LinearLayout secondLayout;
    private ImageView secondPic;
    private ImageView secondMedal;
    private TextView secondSales;
    private TextView secondTitle;
    private TextView secondPrice;

    private LinearLayout thirdLayout;
    private ImageView thirdPic;
    private ImageView thirdMedal;
    private TextView thirdSales;
    private TextView thirdTitle;
    private TextView thirdPrice;


    /**
     * Request parameters read by loadData. onRefresh puts page back to 1, and no method in this
     * class changes mode from 1.
     */
    int page = 1;
    int mode = 1;
    int rankType = 1;
    /**
     * topBeans backs the three header cards, their click handlers and refreshSalesText. beanList
     * is the list given to the adapter, and onItemClick and onCheckedChanged index it.
     */
    List<RankListBean> topBeans = new ArrayList<>(), beanList = new ArrayList<>();

    /**
     * Does nothing for a null or empty url. Otherwise it asks ImageUrlUtil for a 500-sized variant
     * and loads it with Glide as a bitmap. The load is center-cropped on top of the app's shared
     * loading options, with the given corner radii passed to CornerRadiiTransform.
     */
    private void loadImage(ImageView imageView, String url, float[] corners) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = ImageUrlUtil.resizeUrl(url, 500);
        RequestOptions options = BaseApplication.getLoadingOptions()
                .override(-1, -2)
                .centerCrop();
        options = options.transform(new CornerRadiiTransform(getContext(), corners));
        Glide.with(getContext()).asBitmap().load(url).apply(options).into(imageView);
    }

    /**
     * Opens DetailActivity for one ranked item, passing its goods id under "sid" plus its fcode
     * and shop type. Both list rows and header cards come through here.
     */
    private void openDetail(RankListBean bean) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("sid", bean.getGoodsId());
        intent.putExtra("fcode", bean.getFcode());
        intent.putExtra("shop_type", bean.getShopType());
        startActivity(intent);
    }

    /**
     * Fills the header cards from the first three beans at most and stops after the last bean
     * present, so with two beans the third card keeps what it showed before. Each card gets its
     * image, a sales label of fixed height with its rank's background, the title and the price.
     * The label uses two-hour sales. Example at a 1080-pixel screen width: height is 1080 / 26 * 2
     * = 41 * 2 = 82, since integer division drops the fraction first.
     */
    void refreshHeader(List<RankListBean> beans) {
        AppUtils.log("refreshHeaderViewData:" + beans.size());
        if (beans == null || beans.size() < 1) {
            return;
        }
        RankListBean bean;
        int height = screenWidth / 26 * 2;
        bean = beans.get(0);
        loadImage(firstPic, bean.getMainPic(), new float[]{0, 0, 0, 0});
        firstSales.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        firstSales.setBackground(getResources().getDrawable(R.drawable.ic_rank_list_top_first));
        firstSales.setText("疯抢" + bean.getTwoHoursSales() + "件");
        firstTitle.setText(bean.getTitle());

        // Bold covers the whole price, but the 20dip size starts at index 1, so the currency sign
        // keeps the view's own text size. Example: "￥9.9" gets bold on 0..4 and 20dip on 1..4.
        SpannableStringBuilder span = new SpannableStringBuilder("￥" + bean.getActualPrice());
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstPrice.setText(span);

        if (beans.size() < 2) {
            return;
        }
        bean = beans.get(1);
        loadImage(secondPic, bean.getMainPic(), new float[]{0, 0, 0, 0});
        secondSales.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        secondSales.setBackground(getResources().getDrawable(R.drawable.ic_rank_list_top_second));
        secondSales.setText("疯抢" + bean.getTwoHoursSales() + "件");
        secondTitle.setText(bean.getTitle());
        span = new SpannableStringBuilder("￥" + bean.getActualPrice());
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secondPrice.setText(span);

        if (beans.size() < 3) {
            return;
        }
        bean = beans.get(2);
        loadImage(thirdPic, bean.getMainPic(), new float[]{0, 0, 0, 0});
        thirdSales.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        thirdSales.setBackground(getResources().getDrawable(R.drawable.ic_rank_list_top_third));
        thirdSales.setText("疯抢" + bean.getTwoHoursSales() + "件");
        thirdTitle.setText(bean.getTitle());
        span = new SpannableStringBuilder("￥" + bean.getActualPrice());
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(20, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        thirdPrice.setText(span);
    }

    /**
     * Rewrites only the three sales labels: type 0 shows two-hour sales and any other value shows
     * daily sales. It returns at the first card with no bean, so an empty topBeans changes
     * nothing.
     */
    private void refreshSalesText(int type) {
        RankListBean bean;
        if (topBeans != null && topBeans.size() >= 1) {
            bean = topBeans.get(0);
            firstSales.setText("疯抢" + (type == 0 ? bean.getTwoHoursSales() : bean.getDailySales()) + "件");
        } else {
            return;
        }
        if (topBeans != null && topBeans.size() >= 2) {
            bean = topBeans.get(1);
            secondSales.setText("疯抢" + (type == 0 ? bean.getTwoHoursSales() : bean.getDailySales()) + "件");
        } else {
            return;
        }
        if (topBeans != null && topBeans.size() >= 3) {
            bean = topBeans.get(2);
            thirdSales.setText("疯抢" + (type == 0 ? bean.getTwoHoursSales() : bean.getDailySales()) + "件");
        }
    }

    /**
     * Requests one page of 20 items for the current mode, rankType and page, with a
     * RankListSubCallback bound to this fragment.
     */
    private void loadData() {
        ShopApi.getDtkRankList(mode, rankType, page, 20, new RankListSubCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_rank_list_sub;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /**
     * initMoveTopView uses mRecyclerView, which initView has already configured by the time
     * onLazyLoad reaches this call.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        initMoveTopView(mRecyclerView);
    }

    /**
     * Must run before initView, because the header decision and the first request both use
     * rankType.
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // setHeaderWithEmptyEnable keeps the header visible alongside the empty view while there
        // are no rows.
        adapter = new RankListAdapter(R.layout.page_rank_list_item, beanList);
        adapter.setAnimationFirstOnly(true);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        // rank types 5 and 6 have no top-three header
        if (rankType != 5 && rankType != 6) {
            AppUtils.log("init header view");
            headerView = (RelativeLayout) getLayoutInflater().inflate(R.layout.header_rank_list, null);
            headerGroup = headerView.findViewById(R.id.header_rl_group);
            twoHoursButton = headerView.findViewById(R.id.header_rl_group_two);
            dayButton = headerView.findViewById(R.id.header_rl_group_day);
            // The radio group gets a #DD0047 fill with corners rounded by iconSize.
            GradientDrawable groupBack = new GradientDrawable();
            groupBack.setColor(Color.parseColor("#DD0047"));
            groupBack.setCornerRadius(iconSize);
            headerGroup.setBackground(groupBack);
            // Checked before the listener is attached, so this initial choice does not run
            // onCheckedChanged, and it matches the two-hour labels that refreshHeader writes.
            twoHoursButton.setChecked(true);
            headerGroup.setOnCheckedChangeListener(this);

            RelativeLayout.LayoutParams params;
            // All card sizes are multiples of width, one 26th of the screen width. Example at 1080
            // px: width is 41, the first card is 369 x 683 (1080 / 1.58 truncated), its image is
            // 328 square and its medal sits 246 px down.
            int width = screenWidth / 26;
            firstLayout = headerView.findViewById(R.id.header_rl_first);
            // Reads topBeans when tapped; a slot with no item yet does nothing.
            firstLayout.setOnClickListener(v -> { if (topBeans.size() > 0) openDetail(topBeans.get(0)); });
            firstPic = headerView.findViewById(R.id.header_rl_first_pic);
            firstMedal = headerView.findViewById(R.id.header_rl_first_medol);
            firstSales = headerView.findViewById(R.id.header_rl_first_sales);
            firstTitle = headerView.findViewById(R.id.header_rl_first_title);
            firstPrice = headerView.findViewById(R.id.header_rl_first_price);
            firstLayout.setLayoutParams(new LinearLayout.LayoutParams(width * 9, (int) (screenWidth / 1.58)));
            firstLayout.setPadding(width / 2, width / 2, width / 2, width / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(20);
            firstLayout.setBackground(background);
            firstPic.setLayoutParams(new RelativeLayout.LayoutParams(width * 8, width * 8));
            params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, width * 6, 0, 0);
            firstMedal.setLayoutParams(params);

            secondLayout = headerView.findViewById(R.id.header_rl_second);
            secondLayout.setOnClickListener(v -> { if (topBeans.size() > 1) openDetail(topBeans.get(1)); });
            secondPic = headerView.findViewById(R.id.header_rl_second_pic);
            secondMedal = headerView.findViewById(R.id.header_rl_second_medol);
            secondSales = headerView.findViewById(R.id.header_rl_second_sales);
            secondTitle = headerView.findViewById(R.id.header_rl_second_title);
            secondPrice = headerView.findViewById(R.id.header_rl_second_price);
            // The second card is smaller than the first and is pushed down by a top margin. At
            // width 41 it is 328 x 642, and the margin is dp2px of 113, which is 41 * 2.76
            // truncated.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8, (int) (screenWidth / 1.68));
            layoutParams.setMargins(0, AppUtils.dp2px(getContext(), (int) (width * 2.76)), 0, 0);
            secondLayout.setLayoutParams(layoutParams);
            secondLayout.setPadding(width / 2, width / 2, width / 2, width / 2);
            background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(20);
            secondLayout.setBackground(background);
            secondPic.setLayoutParams(new RelativeLayout.LayoutParams(width * 7, width * 7));
            params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, width * 5, 0, 0);
            secondMedal.setLayoutParams(params);

            thirdLayout = headerView.findViewById(R.id.header_rl_third);
            thirdLayout.setOnClickListener(v -> { if (topBeans.size() > 2) openDetail(topBeans.get(2)); });
            thirdPic = headerView.findViewById(R.id.header_rl_third_pic);
            thirdMedal = headerView.findViewById(R.id.header_rl_third_medol);
            thirdSales = headerView.findViewById(R.id.header_rl_third_sales);
            thirdTitle = headerView.findViewById(R.id.header_rl_third_title);
            thirdPrice = headerView.findViewById(R.id.header_rl_third_price);
            // The third card at width 41 is 319 x 606 with a 278-square image. Its margin comes
            // from 41 * 5.52 truncated to 226, so it sits lower than the second card.
            layoutParams = new LinearLayout.LayoutParams((int) (width * 7.8), (int) (screenWidth / 1.78));
            layoutParams.setMargins(0, AppUtils.dp2px(getContext(), (int) (width * 5.52)), 0, 0);
            thirdLayout.setLayoutParams(layoutParams);
            thirdLayout.setPadding(width / 2, width / 2, width / 2, width / 2);
            background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(20);
            thirdLayout.setBackground(background);
            thirdPic.setLayoutParams(new RelativeLayout.LayoutParams((int) (width * 6.8), (int) (width * 6.8)));
            params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, width * 5, 0, 0);
            thirdMedal.setLayoutParams(params);

            // Attaching the header puts the three cards above the ranked rows in the same
            // scrolling list.
            adapter.setHeaderView(headerView);
        }

        // Both gestures report back to this fragment through onRefresh and onLoadMore.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        // The loading state is shown before the first request goes out for page 1.
        showLoading(11, "");
        loadData();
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes beanList directly, the list the adapter draws its rows from.
        RankListBean bean = beanList.get(position);
        openDetail(bean);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Marks every row bean with stype 0 for two hours or 1 for daily, updates the header
        // labels to match, and then rebinds every row with notifyDataSetChanged. Example: tapping
        // the daily button sets stype 1 on all beans, and the header shows getDailySales.
        if (checkedId == R.id.header_rl_group_two) {
            for (int j = 0; j < beanList.size(); j++) {
                beanList.get(j).setStype(0);
            }
            refreshSalesText(0);
        } else if (checkedId == R.id.header_rl_group_day) {
            for (int j = 0; j < beanList.size(); j++) {
                beanList.get(j).setStype(1);
            }
            refreshSalesText(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
        initView();
        initAdapter();
    }

}
