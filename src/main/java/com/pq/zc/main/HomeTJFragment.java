/*
 * A recommendation tab built on TjBaseFragment, supplying its cache key, layout, list view and
 * back-to-top view. Lazy loading is on, so the base class calls onLazyLoad when the tab should
 * load, and that runs data, view and adapter setup in order.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class HomeTJFragment extends TjBaseFragment {
    RecyclerView mRecycler;
    FrameLayout baseActivityMoveTop;

    public static HomeTJFragment newInstance() {
        return new HomeTJFragment();
    }

    @Override
    protected String getCacheKey() {
        return "home_tj_data";
    }

    @Override
    protected RecyclerView getRecycler() {
        return mRecycler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_tuijian;
    }

    @Override
    protected View getMoveTopView() {
        return baseActivityMoveTop;
    }

    @Override
    protected boolean isMoveTopEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Wires the back-to-top view to the list. mRecycler must already be bound by
        // HomeTJFragment_ViewBinding when this runs.
        initMoveTopView(mRecycler);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Data setup runs before view and adapter setup.
        initData();
        initView();
        initAdapter();
    }
}
