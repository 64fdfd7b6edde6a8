/*
 * Handles the reply to a link-conversion request started from DetailActivity. On success it parses
 * the JSON with fastjson, writes the short and long links into the activity's wareBean, stores
 * them through wareStore, then replaces the loading state with the share dialog. On failure it
 * only clears loading and shows a toast.
 */
package com.pq.zc.ui;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.bean.convert.ConvertPddBean;
import com.pq.zc.core.util.AppUtils;

class ConvertLinkCallback extends ConvertCallback {
    final DetailActivity activity;

    ConvertLinkCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConverted(String content) {
        // The reply can arrive after the user has left the screen, so nothing on a finishing
        // activity is touched.
        if (activity.isFinishing()) return;
        ConvertPddBean pddBean = JSON.parseObject(content, ConvertPddBean.class);
        String shortLink = pddBean.getShortUrl();
        String longLink = pddBean.getUrl();
        activity.wareBean.setCrslink(shortLink);
        activity.wareBean.setCrllink(longLink);
        activity.wareBean.setMtype(2);
        // The links are stored under the bean's sid so the saved record matches the in-memory bean
        // updated just above; the last argument is passed as an empty string.
        activity.wareStore.updateLinks(activity.wareBean.getSid(), shortLink, longLink, "");
        activity.dismissLoading();
        activity.showShareDialog(activity.wareBean);
    }

    @Override
    public void onError(int code, Exception e) {
        if (activity.isFinishing()) return;
        activity.dismissLoading();
        AppUtils.showToast("获取图文信息失败");
    }
}
