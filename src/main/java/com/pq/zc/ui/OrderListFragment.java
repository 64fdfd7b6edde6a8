/*
 * Shows one page of the signed-in user's orders for the order state passed to newInstance.
 * BaseFragment drives setup in turn: initData reads the state argument and the stored user,
 * initView prepares the list and empty view, and initAdapter builds the adapter and calls
 * loadData. The request result goes to OrderListLoadCallback with this fragment. Pull-to-refresh
 * and load-more are both switched off, so loadData runs once during setup. onDestroy releases the
 * user store.
 */
package com.pq.zc.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pq.zc.cmp.adapter.OrderLinearAdapter;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.bean.user.OrderBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderListFragment extends BaseFragment {

    /**
     * Used only when no "state" argument was supplied; newInstance always supplies one.
     */
    private int orderState = 10;

    private int pageIndex = 1;

    private int requestTimeout = 5000;

    private String userId;
    private String userToken;

    private UserDao userHelper;

    List<OrderBean> orders;

    OrderLinearAdapter adapter;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    private View emptyView;

    public static OrderListFragment newInstance(int orderState) {
        Bundle arguments = new Bundle();
        arguments.putInt("state", orderState);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_list;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("state")) {
                // The key was already checked, so the fallback of 0 here is not reached through
                // newInstance.
                orderState = arguments.getInt("state", 0);
            }
        }
        userHelper = new UserDao();
        UserBean ub = userHelper.getUser();
        // With no stored user the id and token stay null and loadData skips the request.
        if (ub != null) {
            userId = ub.getPid();
            userToken = ub.getUtoken();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        emptyView = createEmptyView(mRefreshLayout);
        // The empty view is prepared before the adapter exists so initAdapter can attach it right
        // away.
        showEmptyView(0, 11, "没有订单记录");
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new OrderLinearAdapter(R.layout.fg_order_list_item, orders);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setAnimationFirstOnly(true);

        // Both gestures are off, so pageIndex stays at 1 unless code outside this file changes it.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        loadData();
    }


    public void loadData() {
        // Both credentials must be non-empty; otherwise no request is made and the list shows only
        // the empty view.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken)) {
            ShopApi.getUserOrderList(pageIndex, requestTimeout, orderState,
                    userId, userToken, new OrderListLoadCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userHelper != null) {
            userHelper.release();
        }
    }
}
