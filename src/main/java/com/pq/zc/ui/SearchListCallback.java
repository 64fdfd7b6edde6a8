/*
 * Fills the search list fragment from a JSON response whose data object holds a list of materials,
 * converted to search beans for display. Page 1 replaces the list and shows the empty view when
 * nothing comes back. Later pages append and finish load-more. Load-more stays enabled only while
 * the latest page had items. Errors clear the list on page 1 and otherwise only finish load-more;
 * a response with no data object counts as an error.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.MaterialBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.util.WareConverter;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

class SearchListCallback extends JsonCallback {
    final SearchListFragment fragment;

    SearchListCallback(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, Exception e) {
        super.onError(errCode, e);
        if (fragment.pageNum == 1) {
            fragment.searchAdapter.setNewData(null);
            fragment.showEmptyView(0, 11, "没有找到您要的宝贝");
        } else {
            SmartRefreshLayout searchSwipLayout = fragment.searchSwipLayout;
            if (searchSwipLayout != null) {
                searchSwipLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onSuccess(String t) {
        AppUtils.logE("data:" + t);
        JSONObject jsonObject = JSON.parseObject(t);
        JSONObject data = jsonObject.getJSONObject("data");
        // A missing data object is handled as an error with code 0 and no exception.
        if (data == null) {
            onError(0, null);
            return;
        }
        List<MaterialBean> dataList = JSON.parseArray(data.getString("list"), MaterialBean.class);
        List<SearchBean> topList = WareConverter.convertList(dataList);
        fragment.searchList.size();
        // On page 1 the adapter always gets the new list, even when it is empty, so earlier
        // results are replaced.
        if (fragment.pageNum == 1) {
            fragment.searchList = topList;
            if (fragment.searchList == null || fragment.searchList.size() <= 0) {
                fragment.showEmptyView(0, 11, "没有找到您要的宝贝");
            }
            fragment.searchAdapter.setNewData(fragment.searchList);
        } else {
            // The non-empty check on later pages uses the raw dataList, while the converted
            // topList is what gets appended.
            if (dataList != null && dataList.size() > 0) {
                fragment.searchList.addAll(topList);
                fragment.searchAdapter.notifyDataSetChanged();
            }
            fragment.searchSwipLayout.finishLoadMore();
        }
        if (dataList != null && dataList.size() > 0) {
            fragment.searchSwipLayout.setEnableLoadMore(true);
        } else {
            fragment.searchSwipLayout.setEnableLoadMore(false);
            if (dataList.size() > 4) {
                fragment.searchAdapter.setFooterView(fragment.footerView);
            } else {
                fragment.searchAdapter.removeAllFooterView();
            }

        }

    }
}
