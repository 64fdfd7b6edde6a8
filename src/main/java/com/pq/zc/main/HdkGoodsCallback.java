/*
 * Handles the network reply for a goods list on behalf of a TjFragment and writes the fragment's
 * goodsList and videoAdapter fields directly. A reply with at least one item replaces the list on
 * screen. Any exception while parsing or updating is printed and passed to onError with code -1.
 */
package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.net.callback.JsonCallback;

class HdkGoodsCallback extends JsonCallback {
    final TjFragment fragment;
    HdkGoodsCallback(TjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, Exception e) {
        // A null videoRecycler is treated as the view being gone, so nothing is touched.
        if (fragment.videoRecycler != null) {
            // On failure the adapter is cleared only when nothing was loaded before, so an error
            // never wipes goods already on screen.
            if (fragment.goodsList == null || fragment.goodsList.size() <= 0) {
                fragment.videoAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (fragment.videoRecycler != null) {
                HdkGoodsListDataBean hdkGoodsData = JSON.parseObject(result, HdkGoodsListDataBean.class);
                // A null reply, missing data or an empty list leaves the current list and adapter
                // as they were.
                if (hdkGoodsData != null && hdkGoodsData.getData() != null && hdkGoodsData.getData().size() > 0) {
                    fragment.goodsList = hdkGoodsData.getData();
                    fragment.videoAdapter.setNewData(fragment.goodsList);
                } else if (fragment.goodsList != null) {
                    int i = fragment.goodsList.size();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onError(-1, ex);
        }
    }
}
