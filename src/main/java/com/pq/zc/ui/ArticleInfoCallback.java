/*
 * Handles the reply to a link conversion for one item. It stores the returned short link, click
 * link and token under the item id through the activity's collection manager. It then sets those
 * three values on the bean that WareBean.parse builds from the original ware, opens the share
 * dialog with it and hides the loading indicator. On error it only hides the indicator and shows a
 * failure toast.
 */
package com.pq.zc.ui;

import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.convert.ConvertBean;
import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.util.AppUtils;

class ArticleInfoCallback extends ConvertCallback {
    final CollectActivity activity;
    final String itemId;
    final WareBean ware;

    ArticleInfoCallback(CollectActivity activity, String itemId, WareBean ware) {
        this.activity = activity;
        this.itemId = itemId;
        this.ware = ware;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        // Goods without a coupon come back without a short URL.
        String crsLink = bean.getCoupon_short_url();
        String crlLink = bean.getCoupon_click_url();
        String crtoken = bean.getTbk_pwd();
        activity.collectionManager.updateLinks(itemId, crsLink, crlLink, crtoken);
        // The result is discarded, so this line has no effect.
        if (crsLink != null) crsLink.startsWith("https://s.click.taobao.com");
        // The links are set on the bean returned by WareBean.parse, not on the ware field itself.
        WareBean bb = WareBean.parse(ware);
        bb.setCrslink(crsLink);
        bb.setCrllink(crlLink);
        bb.setCrtoken(crtoken);
        activity.showShareDialog(bb);
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, Exception exception) {
        activity.dismissLoading();
        AppUtils.showToast("获取图文信息失败");
    }
}
