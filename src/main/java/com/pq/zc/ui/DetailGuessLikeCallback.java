/*
 * Receives a page of goods as a JSON array and pages it into the activity's same-item adapter.
 * Page 1 replaces the list and later pages append to it. pageNum moves on only after a non-empty
 * page. An empty page or an error ends load-more when items are already shown, and shows the empty
 * state when none are.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.GuessLikeBean;

import java.util.List;

class DetailGuessLikeCallback extends JsonCallback{
    final DetailActivity activity;

    DetailGuessLikeCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        if (activity.mRefreshLayout == null) {
            return;
        }
        try {
            List<GuessLikeBean> list = JSON.parseArray(t, GuessLikeBean.class);
            if (list != null && list.size() > 0) {
                // Page 1 swaps in the parsed list as a new object and hands it to the adapter, so
                // later pages append to the list the adapter already holds.
                if (activity.pageNum == 1) {
                    activity.guessLikeList = list;
                    activity.sameAdapter.setNewData(activity.guessLikeList);
                } else {
                    activity.guessLikeList.addAll(list);
                    activity.sameAdapter.notifyDataSetChanged();
                }
                activity.mRefreshLayout.finishRefresh();
                activity.mRefreshLayout.finishRefresh();
                activity.pageNum++;
            } else {
                if (activity.guessLikeList != null && activity.guessLikeList.size() > 0) {
                    activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    activity.showEmptyState(0, 11, "");
                }
            }

        } catch (Exception e) {
            // A parse failure is only printed; pageNum and the refresh layout are left as they
            // were.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errCode, Exception e) {
        if (activity.mRefreshLayout == null) {
            return;
        }
        if (activity.guessLikeList != null && activity.guessLikeList.size() > 0) {
            activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
        } else {
            activity.showEmptyState(0, 11, "");
        }
    }
}
