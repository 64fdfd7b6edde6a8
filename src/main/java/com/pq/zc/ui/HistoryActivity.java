/*
 * Shows the list of browsed wares. BaseActivity hooks do the setup: initView sizes the title icons
 * and builds the empty view and menu view, initAdapter wires the list adapter, and initData
 * creates the WareDao store and starts the first load, whose results arrive through
 * HistoryLoadCallback. Tapping a row opens its detail screen. Tapping a child view in a row clears
 * that ware's browsed flag and reloads. The top-right menu has one entry that clears all browsed
 * flags. The menu view is built once, and showMenu wraps it in a new popup on each call.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.HistoryAdapter;
import com.pq.zc.cmp.adapter.MenuAdapter;
import com.pq.zc.core.agreement.MenuPopup;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.adapter.BaseVH;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.dao.WareDao;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {
    ImageView mBack;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView menu;

    HistoryAdapter adapter;
    /**
     * Indexed by adapter position in onItemClick and deleteItem, so it must hold the same rows the
     * adapter shows.
     */
    List<WareBean> wares;
    private WareDao historyStore;
    private MenuPopup menuPopup;
    /**
     * Any tap on a menu entry clears all history; the popup is closed only if showMenu has created
     * one.
     */
    private OnItemChildClickListener menuItemClickListener = (BaseQuickAdapter, view, position) -> {
        clearAndRefresh();
        if (menuPopup != null) menuPopup.dismiss();
    };
    private View emptyView,menuView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        adapter = new HistoryAdapter(R.layout.layout_hist_list_item, wares);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setAnimationFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Pull-to-refresh and load-more are both off, so the list changes only through loadData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);

        // Starts the adapter with no rows, so the empty view set next is what shows until loaded
        // data arrives.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        historyStore = new WareDao();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Integer division on unitSize; for example, unitSize 80 gives a 48 by 48 back icon with
        // 10 of margin and 10 of padding on each side.
        int dts = unitSize / 8;
        int dms = unitSize * 3 / 5;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dms, dms);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(dts, dts, dts, dts);
        mBack.setLayoutParams(params);
        mBack.setPadding(dts, dts, dts, dts);

        // The menu icon is half a unit square, centred vertically against the right edge with a
        // third of a unit of right margin; unitSize 80 gives 40 by 40 with a right margin of 26.
        params = new RelativeLayout.LayoutParams(unitSize / 2, unitSize / 2);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, unitSize / 3, 0);
        menu.setLayoutParams(params);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Built against the refresh layout here and handed to the adapter in initAdapter.
        this.emptyView = createEmptyView(mRefreshLayout);
        this.showEmptyView(0, 11, "没有浏览记录");

        // Inflated once with no parent and reused by every popup that showMenu creates.
        menuView = getLayoutInflater().inflate(R.layout.layout_menu, null);
        RecyclerView recyclerView = menuView.findViewById(R.id.menu_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> menus = new ArrayList<>();
        menus.add("清除全部");
        BaseQuickAdapter<String, BaseVH> menuAdapter = new MenuAdapter(R.layout.layout_menu_item, menus);
        menuAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        menuAdapter.setAnimationFirstOnly(true);
        menuAdapter.setOnItemChildClickListener(this.menuItemClickListener);
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Only the back and menu icon ids are acted on; any other id does nothing.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.history_back) finish();
        else if (id == R.id.history_menu) showMenu();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.log("child clicked.");
        // Any child click in a row deletes that row; which child view was tapped is not checked.
        deleteItem(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.log("item clicked.");
        WareBean ware = wares.get(position);
        Intent intent = new Intent(HistoryActivity.this, DetailActivity.class);
        // The detail screen receives the ware as a JSON string under the "data" extra.
        intent.putExtra("data", JSON.toJSONString(WareBean.parse(ware)));
        startActivity(intent);
    }

    private void deleteItem(int position) {
        try {
            WareBean dlt = wares.get(position);
            // Clears the browsed flag by sid and reloads the whole list from the store once that
            // finishes. An out-of-range position is caught and only logged.
            historyStore.setBrowsed(dlt.getSid(), false, () -> loadData());
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Does nothing while the store is still null, before initData has run; afterwards it clears
     * every browsed flag and redraws the adapter's current rows.
     */
    private void clearAndRefresh() {
        try {
            if (this.historyStore != null) {
                historyStore.clearBrowsed();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void showMenu() {
        menuPopup = new MenuPopup(HistoryActivity.this, menuView);
        // Example: screenWidth 1080 and unitSize 80 give a width of 540, an x offset of -540 + 40
        // = -500 and a y offset of 40 from the menu icon anchor.
        menuPopup.setWidth(screenWidth / 2);
        menuPopup.setHeight(-2);
        menuPopup.setBackgroundAlpha(0.5f);
        menuPopup.setGravity(Gravity.BOTTOM);
        menuPopup.setAnchor(menu);
        menuPopup.setOffsetX(-screenWidth / 2 + unitSize / 2);
        menuPopup.setOffsetY(unitSize / 2);
        menuPopup.show();
    }

    private void loadData() {
        // Each call starts a new listBrowsed query whose callback holds this activity.
        historyStore.listBrowsed(new HistoryLoadCallback(HistoryActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null only before initAdapter has run; resuming redraws the existing rows
        // without querying the store.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
