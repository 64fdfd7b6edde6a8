package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.bean.MaterialBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.WareConverter;

import java.util.List;

/**
 * One page of a Taobao keyword search, {list:[MaterialBean], total}. Page 1 replaces the results
 * (an empty one shows the empty view), later pages are added; load-more stays on while fewer than
 * total are shown.
 */
class SearchTaobaoCallback extends JsonCallback {
    final SearchListFragment fragment;

    SearchTaobaoCallback(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overridden per platform. It receives the raw "list" JSON text of the reply.
     */
    List<SearchBean> convert(String list) {
        return WareConverter.convertList(JSON.parseArray(list, MaterialBean.class));
    }

    @Override
    public void onSuccess(String data) {
        // The views are gone once the fragment is destroyed.
        if (fragment.searchSwipLayout == null) {
            return;
        }
        JSONObject result = JSON.parseObject(data);
        List<SearchBean> page = convert(result.getString("list"));
        // pageNum is read when the reply arrives, so it must still be the page that was asked for.
        if (fragment.pageNum == 1) {
            // This list goes to the adapter, and later pages are added into the same list.
            fragment.searchList = page;
            if (page.isEmpty()) {
                fragment.showEmptyView(0, 11, "没有找到您要的宝贝");
            }
            fragment.searchAdapter.setNewData(fragment.searchList);
        } else {
            fragment.searchList.addAll(page);
            fragment.searchAdapter.notifyDataSetChanged();
            fragment.searchSwipLayout.finishLoadMore();
        }
        // Load-more turns off once all results are shown. For example, with a total of 45 it is
        // off once 45 items are shown.
        fragment.searchSwipLayout.setEnableLoadMore(fragment.searchList.size() < result.getIntValue("total"));
    }

    @Override
    public void onError(int errCode, Exception e) {
        // The base handling runs first, even when the views are gone.
        super.onError(errCode, e);
        if (fragment.searchSwipLayout == null) {
            return;
        }
        // A failed first page clears the results; a failed later page only ends the spinner.
        if (fragment.pageNum == 1) {
            // Passing null empties the list shown.
            fragment.searchAdapter.setNewData(null);
            fragment.showEmptyView(0, 11, "没有找到您要的宝贝");
        } else {
            fragment.searchSwipLayout.finishLoadMore();
        }
    }
}
