/*
 * Shows one material list, chosen by the "mid" and "title" intent extras, as a two-column grid
 * with pull-to-refresh, load-more and an optional banner ad header. initData reads the extras.
 * initView sizes the back button and builds the ad header. initAdapter then wires the adapter and
 * refresh layout and makes the first request. Each request goes through ShopApi for 30 items, with
 * a new MaterialActivityCallback holding this activity. Tapping an item turns it into a WareBean
 * and opens either a dialog or DetailActivity, depending on the stored open mode.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.main.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Page sent with the next request; only onRefresh resets it to 1 in this class.
     */
    int pageNum = 1;
    /**
     * The list is passed to the adapter when it is created, and onItemClick reads it by position.
     */
    List<TbMaterielBean> materials = new ArrayList<>();
    MaterialAdapter adapter;

    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;
    //广告容器
    private FrameLayout headerLayout;
    /**
     * Both are read from the launching intent in initData and stay null if the extras are absent.
     */
    private String materialId;
    private String title;
    private GoTaobaoDialog popup;

    private void openMaterial(TbMaterielBean bean) {
        WareBean wareBean = TbMaterielBean.parse(bean);
        openDetail(wareBean);
    }

    private void openDetail(WareBean wareBean) {
        //直接跳转到淘宝
        if (AppUtils.getOpenMode(this) == 1) {
            // Open mode 1 shows the dialog built from the ware, and any other value opens
            // DetailActivity.
            popup = new GoTaobaoDialog(this, wareBean);
            popup.show();
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            // The ware travels as a JSON string under "data", and 2019 is sent both as the
            // "reqcode" extra and as the request code for the result.
            intent.putExtra("data", JSON.toJSONString(wareBean));
            intent.putExtra("reqcode", 2019);
            startActivityForResult(intent, 2019);
        }
    }

    private void showAd() {
        int adEnabled = AppUtils.getAdSwitch(this);
        // Any switch value other than 1 leaves the header GONE, as initView set it.
        if (adEnabled != 1) return;

        headerLayout.setVisibility(View.VISIBLE);
        // The margin passed is 2.5% of the screen width run through dp2px; a width of 1080 passes
        // 27.0.
        AdHelper.getInstance().showBannerAd(this, headerLayout, AppUtils.dp2px(this, (float) (screenWidth * 0.025)));
    }

    private void loadData() {
        // Asks for 30 items on the current pageNum, and the reply goes to a new callback holding
        // this activity.
        ShopApi.getMaterialList(materialId, pageNum, 30, new MaterialActivityCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // headerLayout must already exist here because it becomes the adapter header, so initView
        // has to run before this method.
        adapter = new MaterialAdapter(R.layout.mate_item, materials);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Keeps the ad header showing alongside the empty view when there are no items.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(headerLayout);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));//创建布局管理
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        // The loading state is shown before the first page is requested.
        showLoading(11, "");
        loadData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            materialId = getIntent().getStringExtra("mid");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The back icon is 3/5 of unitSize with a 1/8 gap; for a unitSize of 120 that gives 72 and
        // 15.
        int gap = unitSize / 8;
        int iconSize = unitSize * 3 / 5;
        //控件初始化
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.setMargins(gap, gap, gap, gap);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(gap, gap, gap, gap);
        // title comes from initData, so that method must already have run.
        mTitle.setText(title);


        //设置回到顶部的按钮
        setupMoveTopButton(mRecyclerView);

        // The header starts GONE, and only showAd makes it visible; its padding, margins, stroke
        // and corner radius are raw pixels.
        headerLayout = new FrameLayout(this);
        headerLayout.setPadding(0, 15, 0, 15);
        headerLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.setMargins(20, 20, 20, 0);
        headerLayout.setLayoutParams(adParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);// 设置圆角弧度
        drawable.setStroke(5, getResources().getColor(R.color.lightgray));
        headerLayout.setBackground(drawable);

        //显示广告
        showAd();
    }

    /**
     * Ends the activity whichever view was clicked, since the view argument is not read.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (materials != null) {
                // Any exception from the lookup or from opening the item is printed and swallowed,
                // so a bad tap does nothing.
                TbMaterielBean bean = materials.get(position);
                if (bean != null) {
                    openMaterial(bean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests with pageNum as it stands, because this method does not change it.
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //设置页码
        pageNum = 1;
        loadData();
    }

    @Override
    protected void setFullScreen() {
        super.setFullScreen();
    }
}
