/*
 * Loads pages of TbMaterielBean into MaterialActivity's list. onResponse parses the JSON array and
 * shuffles it. It replaces the list when pageNum is 1 or appends otherwise, stops both spinners
 * and advances pageNum. An empty page shows the empty view if nothing is loaded, otherwise it
 * marks the end of data. Parse failures go to onError, which splits on the same empty-or-loaded
 * test, and onNetError shows the network-error variant; all three handlers do nothing once
 * mRefreshLayout is null.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.Collections;
import java.util.List;

class MaterialActivityCallback extends JsonCallback {

    final MaterialActivity activity;

    MaterialActivityCallback(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        if (activity.mRefreshLayout == null) {
            return;
        }
        try {
            List<TbMaterielBean> res = JSON.parseArray(jsonString, TbMaterielBean.class);
            if (res != null && res.size() > 0) {
                Collections.shuffle(res);
                // pageNum 1 is a fresh load, so the parsed list itself becomes materials and later
                // pages add into it; e.g. 10 items on page 1 and 10 on page 2 show 20.
                if (activity.pageNum == 1) {
                    activity.materials = res;
                    activity.adapter.setNewData(activity.materials);
                } else {
                    activity.materials.addAll(res);
                    activity.adapter.notifyDataSetChanged();
                }
                if (activity.mRefreshLayout != null) {
                    activity.mRefreshLayout.finishRefresh();
                    activity.mRefreshLayout.finishLoadMore();
                }
                // pageNum only advances after a non-empty page, so an empty or failed request
                // leaves the next load asking for the same page again.
                activity.pageNum += 1;
            } else if (activity.materials == null || activity.materials.size() <= 0) {
                activity.showEmptyView(0, 11, "");
            } else {
                if (activity.mRefreshLayout != null)
                    activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.onError(null, e, -1);
        }
    }

    @Override
    public void onError(int code, Exception e) {
        if (activity.mRefreshLayout == null) {
            return;
        }
        // With nothing loaded the empty view replaces the list; with items already shown, they
        // stay and load-more is closed as having no more data.
        if (activity.materials == null || activity.materials.size() <= 0) {
            activity.showEmptyView(0, 11, "");
        } else {
            if (activity.mRefreshLayout != null)
                activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
            if (activity.mRefreshLayout != null) {
                activity.mRefreshLayout.finishRefresh();
                activity.mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onNetError() {
        // A failed request shows the network-error view while nothing is loaded.
        if (activity.mRefreshLayout != null && (activity.materials == null || activity.materials.size() <= 0)) {
            activity.showEmptyView(1, 11, "");
        }
    }
}
