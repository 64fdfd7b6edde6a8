/*
 * Shows the user's collected wares in a single-column list backed by WareDao. Each row has share
 * and cancel buttons, and a popup menu clears every collection. initData creates the DAO and the
 * wares list, then asks listCollected for data through CollectWareCallback. Both the adapter and
 * the click handlers read the wares field, so adapter positions are used directly as indexes into
 * that list. Sharing needs both a short link and a token; if either is missing, a loading dialog
 * stays up while ConvertApi converts the link by sid. Tapping a row opens DetailActivity with the
 * ware serialized as JSON.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.CollectionAdapter;
import com.pq.zc.cmp.adapter.MenuAdapter;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.agreement.LoadingDialog;
import com.pq.zc.core.agreement.MenuPopup;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.dao.WareDao;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的宝贝
 */
public class CollectActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    ImageView mBack;
    ImageView mMenu;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Rows handed to the adapter; item and child click positions index straight into this list.
     */
    List<WareBean> wares;
    /**
     * Created in initData and released in onDestroy; every read and write of collected wares here
     * goes through it.
     */
    WareDao collectionManager;
    CollectionAdapter adapter;

    private View menuView;
    private View emptyView;
    /**
     * Kept so menuItemClickListener can dismiss it; each showMenu call replaces it with a new
     * popup.
     */
    private MenuPopup menuPopup;
    /**
     * Each showLoading call creates a new dialog, so only the most recent one is tracked and
     * dismissed by dismissLoading.
     */
    private LoadingDialog loadingDialog;

    /**
     * The menu list holds a single entry, so any tap in it clears all collected wares and then
     * closes the popup if one was shown.
     */
    private OnItemChildClickListener menuItemClickListener = (adapter, view, position) -> {
        refreshCollection();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    };

    /**
     * Package-visible so the share and link-conversion callbacks can open the sheet;
     * ShareMenuListener receives both the ware and the dialog it belongs to.
     */
    final void showShareDialog(WareBean wareBean) {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setCallback(new ShareMenuListener(this, wareBean, dialog));
        dialog.show();
    }

    //侧滑界面删除收藏功能
    private void cancelCollection(int position) {
        // An out-of-range position or a DAO failure is printed and ignored; the callback passed to
        // setCollected reloads the list through loadData.
        try {
            WareBean wareBean = wares.get(position);
            collectionManager.setCollected(wareBean.getSid(), false, () -> loadData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //争对侧滑的分享
    private void shareCollection(int position) {
        // On the conversion path the loading dialog is left showing when this method returns; only
        // the direct path below dismisses it.
        showLoading();
        // Starts the record timer before deciding which share path to take, so it runs on both
        // paths.
        recordView();
        WareBean wareBean = wares.get(position);
        String token = wareBean.getCrtoken();
        String crslink = wareBean.getCrslink();
        // Prefers crslink and falls back to crllink when crslink is null or empty.
        String shortlink = TextUtils.isEmpty(crslink) ? wareBean.getCrllink() : crslink;
        // Without both a link and a token the ware cannot be shared yet, so ArticleInfoCallback
        // receives the sid and ware and continues the flow once conversion answers.
        if (TextUtils.isEmpty(shortlink) || TextUtils.isEmpty(token)) {
            String sid = wareBean.getSid();
            ConvertApi.convertLink(sid, new ArticleInfoCallback(this,sid,wareBean));
            return;
        }
        dismissLoading();
        // Shares the object returned by WareBean.parse, not the list entry itself.
        showShareDialog(WareBean.parse(wareBean));
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 清空所有缓存的收藏的宝贝
     */
    private void refreshCollection() {
        // Skipped when the DAO has not been created yet; any exception is printed and swallowed.
        try {
            if (collectionManager != null) {
                collectionManager.clearCollected();
                // wares is not reloaded here; the adapter is only told to redraw from its current
                // list.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void showMenu() {
        menuPopup = new MenuPopup(this, menuView);
        // The popup is half the screen wide and shifted left from the anchor; for example,
        // screenWidth 1080 and unitSize 120 give offset X -540 + 60 = -480 and offset Y 60.
        menuPopup.setWidth(screenWidth / 2);
        menuPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundAlpha(0.5f);
        menuPopup.setGravity(Gravity.BOTTOM);
        menuPopup.setAnchor(mMenu);
        menuPopup.setOffsetX(-screenWidth / 2 + unitSize / 2);
        menuPopup.setOffsetY(unitSize / 2);
        menuPopup.show();
    }

    private void recordView() {
        // bindUntilEvent(STOP) ends the timer stream when the activity stops, so RecordCallback
        // does not keep running for a stopped screen.
        AppUtils.timer(5, new RecordCallback(this))
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe();
    }

    private void loadData() {
        // Results are delivered asynchronously to CollectWareCallback rather than returned here.
        collectionManager.listCollected(new CollectWareCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new CollectionAdapter(R.layout.layout_coll_list_item, wares);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setAnimationFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are both off; the list changes through loadData and
        // refreshCollection.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // emptyView is the field set in initView, so it is null here unless initView has already
        // run.
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        collectionManager = new WareDao();
        wares = new ArrayList<>();
        // Called only after collectionManager is assigned, because loadData dereferences it.
        loadData();

    }

    @Override
    protected void initView() {
        super.initView();
        // The back button is a square 3/5 of unitSize, with margin and padding of 1/8 unitSize;
        // for example, unitSize 120 gives a 72 px button with 15 px spacing.
        int pdSize = unitSize / 8;
        int size = unitSize * 3 / 5;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(pdSize, pdSize, pdSize, pdSize);
        mBack.setLayoutParams(lp);
        mBack.setPadding(pdSize, pdSize, pdSize, pdSize);

        // The menu icon is a square half a unit wide, right-aligned, with a right margin of a
        // third of a unit (40 px for unitSize 120).
        lp = new RelativeLayout.LayoutParams(unitSize / 2, unitSize / 2);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, 0, unitSize / 3, 0);
        mMenu.setLayoutParams(lp);

        mRecyclerView.setHasFixedSize(true);
        // A grid with one span lays items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);

        emptyView = createEmptyView(mRefreshLayout);
        showEmptyView(0, 11 , "没有收藏的宝贝");

        // Inflated once here and reused by every MenuPopup that showMenu builds.
        menuView = getLayoutInflater().inflate(R.layout.layout_menu, null);
        RecyclerView list = (RecyclerView) menuView.findViewById(R.id.menu_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        List<String> adapterList = new ArrayList<>();
        adapterList.add("全部取消");
        BaseQuickAdapter<String, BaseVH> menuAdapter = new MenuAdapter(R.layout.layout_menu_item, adapterList);
        menuAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        menuAdapter.setAnimationFirstOnly(true);
        menuAdapter.setOnItemChildClickListener(menuItemClickListener);
        list.setAdapter(menuAdapter);

    }

    /**
     * Dispatches on view id; ids other than the back and menu icons do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.collection_menu) {
            showMenu();
        } else if (view.getId() == R.id.collection_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (collectionManager != null) {
            // Guarded because initData may not have created the DAO.
            collectionManager.release();
        }
    }

    /**
     * 侧滑界面的分享和删除按钮的事件的处理
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.recyc_collection_share) {
            shareCollection(position);
        } else if (view.getId() == R.id.recyc_collection_cancel) {
            cancelCollection(position);
        }
    }

    /**
     * 侧滑界面的宝贝点击跳转到详情界面(公共界面默认）
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WareBean wareBean = wares.get(position);
        Intent intent = new Intent(this, DetailActivity.class);
        // DetailActivity receives the whole ware as one JSON string under "data", while the rank
        // list passes sid, fcode and shop_type as separate extras.
        intent.putExtra("data", JSON.toJSONString(WareBean.parse(wareBean)));
        startActivity(intent);
    }
}
