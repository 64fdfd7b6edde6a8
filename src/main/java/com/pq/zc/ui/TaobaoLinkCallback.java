package com.pq.zc.ui;

import com.pq.zc.core.bean.convert.ConvertBean;
import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.util.AppUtils;

/**
 * Taobao purchase: stores the converted links of gsign on the ware and in the store, then opens
 * the short coupon link in Taobao. Without an answer the delayed openPurchaseLink takes over.
 */
class TaobaoLinkCallback extends ConvertCallback {
    final DetailActivity activity;

    final String gsign;

    TaobaoLinkCallback(DetailActivity activity, String gsign) {
        this.activity = activity;
        this.gsign = gsign;
    }

    @Override
    public void onConverted(ConvertBean bean) {
        // Answers that arrive after the screen started finishing are dropped, so no dialog is
        // touched and Taobao is not opened.
        if (activity.isFinishing()) return;
        String shortUrl = bean.getCoupon_short_url();
        // The ware and the store receive the same short link, long link and token.
        activity.wareBean.setCrslink(shortUrl);
        activity.wareBean.setCrllink(bean.getCoupon_click_url());
        activity.wareBean.setCrtoken(bean.getTbk_pwd());
        activity.wareStore.updateLinks(gsign, shortUrl, bean.getCoupon_click_url(), bean.getTbk_pwd());
        activity.dismissLoading();
        activity.toTaobao(shortUrl);
    }

    @Override
    public void onError(int code, Exception e) {
        // Errors are ignored the same way once the screen is finishing.
        if (activity.isFinishing()) return;
        activity.dismissLoading();
        AppUtils.showToast("获取购买链接失败");
    }
}
