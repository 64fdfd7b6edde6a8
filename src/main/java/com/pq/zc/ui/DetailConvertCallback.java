/*
 * Applies the result of converting the current ware's links. On success, the returned short link,
 * click link and token go onto the activity's wareBean and into wareStore under the ware's sid.
 * Then the loading indicator is hidden and the share dialog opens. On error, the loading indicator
 * is hidden and a toast is shown.
 */
package com.pq.zc.ui;

import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.bean.convert.ConvertBean;
import com.pq.zc.core.util.AppUtils;

class DetailConvertCallback extends ConvertCallback {
  final DetailActivity activity;

  DetailConvertCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConverted(ConvertBean bean) {
    // A result that arrives while the screen is finishing is dropped, so no dialog opens on a
    // closing activity.
    if (this.activity.isFinishing()) return;

    String couponShortUrl = bean.getCoupon_short_url();
    String couponClickUrl = bean.getCoupon_click_url();
    String tbkPwd = bean.getTbk_pwd();

    // The in-memory ware is updated before the dialog opens, so the dialog built from wareBean
    // sees the new links.
    this.activity.wareBean.setCrslink(couponShortUrl);
    this.activity.wareBean.setCrllink(couponClickUrl);
    this.activity.wareBean.setCrtoken(tbkPwd);

    this.activity.wareStore.updateLinks(this.activity.wareBean.getSid(), couponShortUrl, couponClickUrl, tbkPwd);

    boolean isOpenTb = couponShortUrl.startsWith("https://s.click.taobao.com");
    this.activity.dismissLoading();

    this.activity.showTaobaoShareDialog(this.activity.wareBean);
  }

  @Override
  public void onError(int code, Exception e) {
    if (this.activity.isFinishing()) return;
    this.activity.dismissLoading();
    AppUtils.showToast("获取图文信息失败");
  }
}
