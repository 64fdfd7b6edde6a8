/*
 * Parses the data of the category envelope into HdkCat items and hands the list to one hook.
 */
package com.pq.zc.core.http.callback;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.HdkCat;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

/**
 * Haodanku category reply, handed on as HdkCat items.
 */
public class HdkCatCallback extends JsonCallback {

    @Override
    public void onSuccess(String data) {
        // parseArray returns null for null or empty data, so onCatsLoaded can receive null.
        onCatsLoaded(JSON.parseArray(data, HdkCat.class));
    }

    public void onCatsLoaded(List<HdkCat> cats) {
    }
}
