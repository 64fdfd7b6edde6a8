/*
 * Handles each page of the goods list requested by VideoListActivity. It parses the reply with
 * fastjson and writes straight into the activity's goodsList, adapter, refresh layout and
 * pageIndex. Page 1 replaces the list and later pages append to it. An empty or failed page either
 * ends load-more or shows the empty view, depending on whether items are already on screen. A
 * parse exception is routed to onError.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;

class VideoListLoadCallback extends JsonCallback {
    final VideoListActivity activity;

    VideoListLoadCallback(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, Exception e) {
        // With items already listed, a failure keeps them and stops further load-more; with
        // nothing listed, the empty view replaces the list.
        if (activity.goodsList != null && activity.goodsList.size() > 0) {
            if (null != activity.mRefreshLayout) {
                activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (null != activity.mRefreshLayout) {
                activity.mRefreshLayout.finishRefresh();
                activity.mRefreshLayout.finishLoadMore();
            }
        } else {
            activity.showEmptyView(0, 11, "");
        }
    }

    @Override
    public void onSuccess(String content) {
        try {
            HdkGoodsListDataBean returned = JSON.parseObject(content, HdkGoodsListDataBean.class);
            if (null != returned && null != returned.getData() && returned.getData().size() > 0) {//本页有数据
                // On page 1 the adapter gets the reply list itself as new data, so the later
                // addAll calls grow the same list the adapter shows.
                if (activity.pageIndex == 1) {
                    activity.goodsList = returned.getData();
                    activity.adapter.setNewData(activity.goodsList);
                } else {
                    activity.goodsList.addAll(returned.getData());
                    activity.adapter.notifyDataSetChanged();
                }
                if (null != activity.mRefreshLayout) {
                    activity.mRefreshLayout.finishRefresh();
                    activity.mRefreshLayout.finishLoadMore();
                }
                // The page advances only after a non-empty page; a page-1 reply of 20 items moves
                // pageIndex to 2, while an empty reply leaves it as it was.
                activity.pageIndex = activity.pageIndex + 1;

            } else {
                // An empty page with items already shown keeps them and only finishes load-more
                // with no more data.
                if (activity.goodsList != null && activity.goodsList.size() > 0) {
                    if (null != activity.mRefreshLayout) {
                        activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    activity.showEmptyView(0, 11, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a local parsing failure, which is handled like any network error.
            onError(-1, e);
        }
    }
}
