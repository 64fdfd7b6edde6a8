/*
 * Handles the JSON response for TjListFragment's ranking list by parsing it into RankBean items,
 * converting them and replacing the adapter's data with the result. It does nothing while the
 * fragment's searchSwipLayout is null. When the response has no items, it shows the empty view
 * only if the fragment's current list is also empty.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.RankBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.WareConverter;

import java.util.List;

class RankResultCallback extends JsonCallback {

    final TjListFragment fragment;

    RankResultCallback(TjListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onData(String data) {
        try {
            if (fragment.searchSwipLayout != null) {
                List<RankBean> tjListBeans  = JSON.parseArray(data, RankBean.class);
                if (tjListBeans != null && tjListBeans.size() > 0) {
                    fragment.searchBeans = WareConverter.convertRank( tjListBeans );
                    fragment.rankAdapter.setNewData(fragment.searchBeans);
                } else {
                    // 没有数据，显示异常提示
                    if (fragment.searchBeans == null || fragment.searchBeans.size() <= 0) {
                        fragment.showEmptyView(0, 11, "");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            // A parse or conversion failure is routed to onError. onError then shows the empty
            // view if no data is shown yet, or otherwise marks load-more as having no more data.
            onError(-1, e);
        }
    }

    @Override
    public void onError(int error, Exception err) {
        if (fragment.searchSwipLayout != null) {
            if(fragment.searchBeans==null||fragment.searchBeans.size()<=0){
                //显示错误
                fragment.showEmptyView(0, 11, "");
            }else {
                if (fragment.loadMoreLayout != null) {
                    fragment.loadMoreLayout.setNoMoreData(true);
                    fragment.loadMoreLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
