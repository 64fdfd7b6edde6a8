package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.convert.ConvertPddBean;
import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.util.AppUtils;

/**
 * Pinduoduo purchase: stores the converted short and long links on the ware, then opens the goods
 * through the long (promotion) link in the Pinduoduo app.
 */
class PddShareCallback extends ConvertCallback {
    final DetailActivity activity;

    PddShareCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConverted(String content) {
        // A finishing screen drops the answer.
        if (activity.isFinishing()) return;
        ConvertPddBean pddBean = JSON.parseObject(content, ConvertPddBean.class);
        activity.dismissLoading();
        // Loading is dismissed before the null check, so an answer that does not parse still ends
        // the wait.
        if (pddBean == null) return;
        activity.wareBean.setCrslink(pddBean.getShortUrl());
        activity.wareBean.setCrllink(pddBean.getUrl());
        // Both the ware bean and the store get the links, keyed by the ware's sid. The last
        // argument is passed empty.
        activity.wareStore.updateLinks(activity.wareBean.getSid(), pddBean.getShortUrl(), pddBean.getUrl(), "");
        activity.goPinDuoDuo(activity.wareBean.getSid(), pddBean.getUrl(), pddBean);
    }

    @Override
    public void onError(int code, Exception e) {
        if (activity.isFinishing()) return;
        activity.dismissLoading();
        AppUtils.showToast("获取购买链接失败");
    }
}
