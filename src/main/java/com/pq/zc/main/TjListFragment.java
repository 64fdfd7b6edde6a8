/*
 * Shows one ranked goods list in a two-column grid, with one instance per tab of TjFragment. The
 * tab position given at construction maps to a rankType, which is kept in the arguments and read
 * back by initData. loadData picks the request: type 0 has a single unpaged request, and other
 * types request page by pageIndex. TjFragment drives refresh and load-more through refreshData and
 * loadMoreData, and a tapped item opens goods detail as a dialog or a screen depending on the open
 * mode.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.callback.listener.LoadResultListener;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.NetUtils;
import com.pq.zc.main.adapter.TjRankListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TjListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Assigned by TjListFragment_ViewBinding from the layout.
     */
    RecyclerView searchRecyclerView;
    SmartRefreshLayout searchSwipLayout;
    FrameLayout baseActivityMoveTop;
    /**
     * Page number for paged types; starts at 1, is reset by refreshData and onRefresh, and is
     * raised by onLoadMore.
     */
    int pageIndex = 1;
    TjRankListAdapter rankAdapter;
    List<SearchBean> searchBeans = new ArrayList<>();
    private GoTaobaoDialog detailDialog;

    /**
     * -1 means no rank type was set, and loadData treats it as a paged type.
     */
    private int rankType = -1;
    /**
     * Last layout passed to onLoadMore; the type 0 branch of loadData uses it to end the load-more
     * footer.
     */
    RefreshLayout loadMoreLayout;

    /**
     * Move-top button: hides the button and scrolls the list back to the first item.
     */
    public void onClicked(View view) {
        hideMoveTopView();
        searchRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * The system re-creates the fragment through this constructor; initData reads the rank type
     * back from the arguments.
     */
    public TjListFragment() {
    }

    // maps the tab position to the rank list type requested from the server
    public TjListFragment(int position) {
        // Tab 0 gives type 0, tab 1 gives 2, tab 2 gives 3 and tab 3 gives 1; any other position
        // keeps -1.
        switch (position) {
            case 0: {
                rankType = 0;
                break;
            }
            case 2: {
                rankType = 3;
                break;
            }
            case 1: {
                rankType = 2;
                break;
            }
            case 3: {
                rankType = 1;
                break;
            }
        }
        // Stored in the arguments so a re-created fragment recovers the type in initData.
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_tj_data_list;
    }

    @Override
    protected View getMoveTopView() {
        return baseActivityMoveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // searchBeans is the adapter's data and is also indexed by onItemClick.
        rankAdapter = new TjRankListAdapter(getActivity(), R.layout.tj_list_item, searchBeans);
        rankAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rankAdapter.setAnimationFirstOnly(true);
        rankAdapter.setOnItemClickListener(this);
        rankAdapter.setHeaderWithEmptyEnable(true);
        // Pull-to-refresh stays off here; refresh comes from TjFragment through refreshData.
        searchSwipLayout.setEnableRefresh(false);
        searchSwipLayout.setEnableLoadMore(true);
        searchSwipLayout.setOnLoadMoreListener(this);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Restores the type from the arguments, falling back to -1 when the key is missing.
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", -1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads the first page as soon as the views exist.
        loadData();
        setupMoveTopButton(searchRecyclerView);
    }

    /**
     * Type 0 uses a single unpaged request. A load-more just finishes the footer and reports no
     * more data; a refresh (pageIndex 1) makes the request again.
     */
    private void loadData() {
        if (rankType == 0) {
            // the first tab has one page; load-more calls just finish the footer
            if (loadMoreLayout != null && pageIndex > 1) {
                loadMoreLayout.setNoMoreData(true);
                loadMoreLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadRankFirst();
            }
        } else {
            loadRankPage();
        }
    }

    public void refreshData(LoadResultListener listener) {
        try {
            // When offline it reports onFailed without a request; exceptions are printed and also
            // reported as onFailed.
            if (NetUtils.isNetworkConnected(getContext())) {
                // Resetting to page 1 sends a type 0 page into the request branch of loadData
                // rather than the no-more-data branch.
                pageIndex = 1;
                loadData();
            } else {
                listener.onFailed();
            }
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailed();
        }
    }

    /**
     * onLoadMore raises pageIndex, so each parent load-more moves this tab forward one page.
     */
    public void loadMoreData(LoadResultListener listener, RefreshLayout refreshLayout) {
        // Hidden pages skip the load, so their pageIndex does not advance.
        if (!isHidden()) {
            onLoadMore(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For a paged type starting at 1, the first load-more requests page 2; for type 0,
        // pageIndex 2 with a stored layout ends the footer with no more data.
        pageIndex++;
        loadMoreLayout = refreshLayout;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A null entry, or one that SearchBean.parse cannot turn into a WareBean, is ignored.
        SearchBean item = searchBeans.get(position);
        if (item == null) {
            return;
        }
        WareBean wareBean = SearchBean.parse(item);
        if (wareBean == null) {
            return;
        }
        openWareDetail(wareBean);
    }

    /**
     * An openMode value of 1 opens the dialog. Any other value opens the detail screen with request
     * code 2019.
     */
    private void openWareDetail(WareBean wareBean) {
        int openMode = AppUtils.getOpenMode(getContext());
        if (openMode == 1) {
            detailDialog = new GoTaobaoDialog(getActivity(), wareBean);
            detailDialog.show();
        } else {
            Intent intent = new Intent(getContext(), DetailActivity.class);
            // The detail screen receives the goods sid, fcode and mtype (as shop_type) rather than
            // the whole bean.
            intent.putExtra("sid", wareBean.getSid());
            intent.putExtra("fcode", wareBean.getFcode());
            intent.putExtra("shop_type", wareBean.getMtype());
            startActivityForResult(intent, 2019);
        }
    }

    private void loadRankFirst() {
        // Type 0 list; the request takes 1, and RankResultCallback, built around this fragment,
        // handles the result.
        ShopApi.getDtkRankListByType(1, new RankResultCallback(this));
    }

    private void loadRankPage() {
        // Paged list for this rankType and pageIndex, handled by SearchResultCallback.
        ShopApi.getHdkRankList(rankType, pageIndex, new SearchResultCallback(this));
    }

}
