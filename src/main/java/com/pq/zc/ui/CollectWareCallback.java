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
        // On a null or empty result, wares keeps its previous value and the empty view is shown.
        // Either way the adapter is reset to wares.
        if (wareList != null && wareList.size() > 0) {
            activity.wares = wareList;
        } else {
            activity.showEmptyView(0, 11, "没有收藏的宝贝");
        }
        activity.adapter.setNewData(activity.wares);

        activity.adapter.notifyDataSetChanged();
    }
}
