package com.pq.zc.ui;

import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.callback.ResultCallback;

import java.util.List;

class CollectWareCallback extends ResultCallback<WareBean> {
    final CollectActivity activity;

    CollectWareCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(List<WareBean> wareList) {
        // An empty result also replaces wares, so removed rows go, and shows the empty view.
        // Either way the adapter is reset to wares.
        activity.wares = wareList;
        if (wareList == null || wareList.size() == 0) {
            activity.showEmptyView(0, 11, "没有收藏的宝贝");
        }
        activity.adapter.setNewData(activity.wares);

        activity.adapter.notifyDataSetChanged();
    }
}
