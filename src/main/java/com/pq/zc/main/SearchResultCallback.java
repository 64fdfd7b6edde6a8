/*
 * Handles paged search responses for TjListFragment. Page 1 replaces the list and shows the empty
 * view if it has no items, while later pages append to the list and finish the load-more state.
 * Load-more stays enabled only while a response returns items. A null parse result goes to
 * onError, which logs after the base handling.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.HdkRankBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.WareConverter;

import java.util.List;

class SearchResultCallback extends JsonCallback {

    final TjListFragment fragment;

    SearchResultCallback(TjListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onData(String data) {
        super.onData(data);
        if(fragment.searchSwipLayout!=null) {
            List<HdkRankBean> tjListBeans = JSON.parseArray(data, HdkRankBean.class);
            // onError receives a null exception here, so its log line shows "null" after the
            // message.
            if (tjListBeans == null) {
                onError(-1, null);
                return;
            }
            List<SearchBean> searchBeans = WareConverter.convertHdkRank(tjListBeans);
            // 第一页，数据重新加入，后面几页，新数据在后面叠加
            if (fragment.pageIndex == 1) {
                fragment.searchBeans = searchBeans;
                // 没有数据，显示异常提示
                if (fragment.searchBeans == null || fragment.searchBeans.size() <= 0) {
                    fragment.showEmptyView(0, 11, "暂无数据");
                }
                //首次设置数据
                fragment.rankAdapter.setNewData(fragment.searchBeans);
                fragment.rankAdapter.notifyDataSetChanged();
            } else {
                if (tjListBeans != null && tjListBeans.size() > 0) {
                    // Appends to the list that page 1 handed to the adapter, so
                    // notifyDataSetChanged is enough to show the new rows; 20 shown items plus a
                    // page of 20 gives 40.
                    fragment.searchBeans.addAll(searchBeans);
                    fragment.rankAdapter.notifyDataSetChanged();
                }
                fragment.loadMoreLayout.finishLoadMore();
            }
            // setEnableLoadMore gets true only when this page returned items, so an empty page passes false.
            if (tjListBeans != null && tjListBeans.size() > 0) {
                fragment.searchSwipLayout.setEnableLoadMore(true);
            } else {//没有数据
                fragment.searchSwipLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onError(int error, Exception err) {
        super.onError(error, err);
        AppUtils.log("错误信息"+err);
    }
}
