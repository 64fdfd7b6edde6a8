package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.TbMaterielBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.Collections;
import java.util.List;

/**
 * Same paging flow as the activity callback, applied to the fragment's list.
 */
class MaterialFragmentCallback extends JsonCallback {
    final MaterialFragment fragment;

    MaterialFragmentCallback(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String jsonString) {
        // A null refresh layout means the view is destroyed, so the response is dropped.
        if (fragment.mRefreshLayout == null) {
            return;
        }
        try {
            List<TbMaterielBean> res = JSON.parseArray(jsonString, TbMaterielBean.class);
            if (res != null && res.size() > 0) {
                // Shuffles only the newly arrived page.
                Collections.shuffle(res);
                if (fragment.currentPage == 1) {
                    fragment.materialList = res;
                    fragment.adapter.setNewData(fragment.materialList);
                } else {
                    fragment.materialList.addAll(res);
                    fragment.adapter.notifyDataSetChanged();
                }
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.finishRefresh();
                    fragment.mRefreshLayout.finishLoadMore();
                }
                // The page advances only when the page has items.
                fragment.currentPage += 1;
            } else if (fragment.materialList == null || fragment.materialList.size() <= 0) {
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
        // Items already loaded stay on screen when an error arrives.
        if (fragment.materialList == null || fragment.materialList.size() <= 0) {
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
}
