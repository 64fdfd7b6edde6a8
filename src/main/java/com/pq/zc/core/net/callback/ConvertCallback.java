/*
 * Parses a successful JSON reply into a ConvertBean with fastjson and passes it to overridable
 * hooks, each of which does nothing here.
 */
package com.pq.zc.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.convert.ConvertBean;

/**
 * Link conversion reply: the payload as text (onConverted(String)) and as a ConvertBean
 * (onConverted / onSuccess).
 */
public class ConvertCallback extends JsonCallback {

    @Override
    public void onSuccess(String data) {
        // The raw hook runs before parsing, so it fires even when parsing yields null. In that
        // case onError(-1) is called and the bean hooks are skipped.
        onConverted(data);
        ConvertBean bean = JSON.parseObject(data, ConvertBean.class);
        if (bean == null) {
            onError(-1, new Exception("convert result is empty"));
            return;
        }
        onConverted(bean);
        onSuccess(bean);
    }

    public void onConverted(String data) {
    }

    public void onConverted(ConvertBean bean) {
    }

    public void onSuccess(ConvertBean bean) {
    }
}
