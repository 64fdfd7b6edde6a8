/*
 * Loads pages of ZtkBean into NineSubFragment's list: it parses and shuffles each page, replaces
 * the list when pageIndex is 1 or appends otherwise, advances pageIndex, and stops both spinners.
 * An empty page never marks the end of data here; it only shows the empty view when nothing is
 * loaded. onError picks the empty view's first argument by whether a Call was given and swallows
 * any exception raised while updating the views.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.ZtkBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

class NineSubFragmentCallback extends JsonCallback {
    final NineSubFragment fragment;

    NineSubFragmentCallback(NineSubFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(String jsonString) {
        if (fragment.mRefreshLayout == null) {
            return;
        }
        try {
            List<ZtkBean> res = JSON.parseArray(jsonString, ZtkBean.class);
            if (res != null && res.size() > 0) {
                Collections.shuffle(res);
                if (fragment.pageIndex == 1) {
                    fragment.items = res;
                    fragment.adapter.setNewData(fragment.items);
                } else {
                    fragment.items.addAll(res);
                    fragment.adapter.notifyDataSetChanged();
                }
                if (fragment.items == null || fragment.items.size() <= 0) {
                    this.onError(null, null, -1);
                    return;
                }

                fragment.pageIndex += 1;
            } else if (fragment.items == null || fragment.items.size() <= 0) {
                fragment.showEmptyView(0, 11, "");
            }
            // Runs after both non-empty and empty pages, so the spinners stop either way, while
            // pageIndex stays put on an empty page.
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
            // Passing a null Call makes onError use 0 for the empty view, the same value as the
            // empty-data path.
            this.onError(null, e, -1);
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (fragment.mRefreshLayout == null) {
            return;
        }
        try {
            if (fragment.items == null || fragment.items.size() <= 0) {
                fragment.showEmptyView(call != null ? 1 : 0, 11, "");
            }
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        } catch (Exception ignored) {

        }
    }
}
