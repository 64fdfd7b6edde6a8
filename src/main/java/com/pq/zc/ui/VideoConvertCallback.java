/*
 * Finishes a link conversion for the video detail screen. It turns the screen's videoDetail into a
 * WareBean, stores the coupon short URL, click URL and tbk_pwd on it, hides the loading indicator
 * and hands the bean to onWareReady. On error it hides loading and shows a failure toast instead.
 */
package com.pq.zc.ui;

import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.convert.ConvertBean;
import com.pq.zc.core.net.callback.ConvertCallback;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.WareConverter;

class VideoConvertCallback extends ConvertCallback {
  final VideoDetailActivity activity;

  VideoConvertCallback(VideoDetailActivity videoDetailActivity) {
    this.activity = videoDetailActivity;
  }

  @Override
  public void onConverted(ConvertBean convertBean) {
    // Each of these values is stored on the bean as returned, including null.
    String couponUrl = convertBean.getCoupon_short_url();
    String clickUrl = convertBean.getCoupon_click_url();
    String pwd = convertBean.getTbk_pwd();
    WareBean wareBean = WareConverter.toWareBean(activity.videoDetail);
    wareBean.setCrslink(couponUrl);
    wareBean.setCrllink(clickUrl);
    wareBean.setCrtoken(pwd);
    if (couponUrl != null) couponUrl.startsWith("https://s.click.taobao.com");
    activity.hideLoading();
    activity.onWareReady(wareBean);
  }

  @Override
  public void onError(int errorCode, Exception e) {
    activity.hideLoading();
    AppUtils.showToast("获取图文信息失败");
  }
}
