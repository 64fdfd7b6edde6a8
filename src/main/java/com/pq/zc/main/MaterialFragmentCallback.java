/*
 * Loads pages of TbMaterielBean into MaterialFragment's list. onResponse parses and shuffles each
 * page, makes it the whole list when pageNum is 1 or appends it otherwise, stops refresh and
 * load-more, then advances pageNum. An empty page shows the empty view only while nothing is
 * loaded; otherwise it closes load-more with no more data. Parse errors fall through to onError,
 * which makes the same empty-or-loaded choice, while onNetError shows the network-error variant.
 * Nothing runs once mRefreshLayout is null.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.Collections;
import java.util.List;

class MaterialFragmentCallback extends JsonCallback {
    final MaterialFragment fragment;

    MaterialFragmentCallback(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String jsonString) {
        if (fragment.mRefreshLayout == null) {
            return;
        }
        try {
            List<TbMaterielBean> res = JSON.parseArray(jsonString, TbMaterielBean.class);
            if (res != null && res.size() > 0) {
                Collections.shuffle(res);
                // On page 1 the parsed list replaces materials and is handed to setNewData, so
                // later pages append to that same list object and only need notifyDataSetChanged.
                if (fragment.pageNum == 1) {
                    fragment.materials = res;
                    fragment.adapter.setNewData(fragment.materials);
                } else {
                    fragment.materials.addAll(res);
                    fragment.adapter.notifyDataSetChanged();
                }
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.finishRefresh();
                    fragment.mRefreshLayout.finishLoadMore();
                }
                // Advancing only after a non-empty page means a retry after an empty or failed
                // response asks for the same page again.
                fragment.pageNum += 1;
            } else if (fragment.materials == null || fragment.materials.size() <= 0) {
                fragment.showEmptyView(0, 11, "");
            } else {
                if (fragment.mRefreshLayout != null)
                    fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.onError(null, e, -1);
        }
    }

    @Override
    public void onError(int code, Exception e) {
        if (fragment.mRefreshLayout == null) {
            return;
        }
        // If nothing is loaded the empty view is shown; if items are already shown they stay, and
        // load-more is closed as having no more data.
        if (fragment.materials == null || fragment.materials.size() <= 0) {
            fragment.showEmptyView(0, 11, "");
        } else {
            if (fragment.mRefreshLayout != null)
                fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
            if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onNetError() {
        // A failed request shows the network-error view while nothing is loaded.
        if (fragment.mRefreshLayout != null && (fragment.materials == null || fragment.materials.size() <= 0)) {
            fragment.showEmptyView(1, 11, "");
        }
    }
}
