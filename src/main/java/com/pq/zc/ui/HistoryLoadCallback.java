package com.pq.zc.ui;

import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.callback.ResultCallback;

import java.util.List;

/**
 * The browsed goods, newest first, each time the store changes; an empty result empties the list
 * and shows the empty view.
 */
class HistoryLoadCallback extends ResultCallback<WareBean> {
    final HistoryActivity activity;

    HistoryLoadCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(List<WareBean> wareList) {
        // wares and the adapter always get the same list, including a null or empty one, so the
        // old entries never remain.
        activity.wares = wareList;
        if (wareList == null || wareList.isEmpty()) {
            activity.showEmptyView(0, 11, "没有浏览记录");
        }
        activity.adapter.setNewData(wareList);
    }
}
