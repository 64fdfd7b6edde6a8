package com.pq.zc.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.HdkBean;

import java.util.List;

/**
 * Haodanku goods list reply, handed on as HdkBean items.
 */
public class HdkListCallback extends JsonCallback {

    @Override
    public void onSuccess(String data) {
        // Expects data to be a JSON array. Malformed data throws and is reported as -2.
        onListLoaded(JSON.parseArray(data, HdkBean.class));
    }

    public void onListLoaded(List<HdkBean> list) {
    }
}
