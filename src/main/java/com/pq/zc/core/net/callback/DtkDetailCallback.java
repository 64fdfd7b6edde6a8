package com.pq.zc.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.convert.DtkDetailBean;

/**
 * Taobao goods detail reply, handed on as a DtkDetailBean.
 */
public class DtkDetailCallback extends JsonCallback {

    @Override
    public void onSuccess(String data) {
        // Malformed data throws and is reported as -2. Absent data can reach the hook as null.
        onDetailLoaded(JSON.parseObject(data, DtkDetailBean.class));
    }

    public void onDetailLoaded(DtkDetailBean detail) {
    }
}
