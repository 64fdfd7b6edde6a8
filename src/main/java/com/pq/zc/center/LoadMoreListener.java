package com.pq.zc.center;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/** A template page is one page: loading more only ends the gesture. */
class LoadMoreListener implements OnLoadMoreListener {
    final MyBaseFragment fragment;

    LoadMoreListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks that there is no more data, so the footer shows its end state and stops loading
        // more.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
