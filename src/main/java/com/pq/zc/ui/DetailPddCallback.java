/*
 * Parses a goods-detail response and fills DetailActivity from it. The payload under "data" is
 * read into a PddDetailBean. When the activity has no ware yet, the ware and its detail are built
 * from the response, and the banner, prices, similar-goods loading and browse history are set up.
 * Otherwise only the missing detail and images are filled in. Both paths then show any detail
 * pictures, store the detail and bind the shop info.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.user.PddDetailBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.util.WareConverter;
import com.pq.zc.core.util.AppUtils;

import io.realm.RealmList;

class DetailPddCallback extends JsonCallback {
  final DetailActivity activity;

  DetailPddCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, Exception e) {
    super.onError(code, e);
    // Logs the exception's message, or an empty string when no exception was passed.
    AppUtils.logE("详情onError:" + (e == null ? "" : e.getMessage()));
  }

  @Override
  public void onSuccess(String response) {
    // Both guards skip the update when the screen is finishing or its refresh layout is null.
    if (this.activity.isFinishing()) return;
    if (this.activity.mRefreshLayout == null) return;
    JSONObject json = JSON.parseObject(response);
    String data = json.getString("data");

    PddDetailBean pddDetailBean = JSON.parseObject(data, PddDetailBean.class);
    // When parsing yields no bean, nothing on the screen changes.
    if (pddDetailBean != null) {
      if (this.activity.wareBean == null) {
        this.activity.wareBean = WareConverter.toWareBean(pddDetailBean);
        this.activity.dtkDetail = WareConverter.toDtkDetail(this.activity.wareBean);
        this.activity.dtkDetail.setDsrScore(pddDetailBean.getDescTxt());
        this.activity.dtkDetail.setShipScore(pddDetailBean.getLgstTxt());
        this.activity.dtkDetail.setServiceScore(pddDetailBean.getServTxt());

        this.activity.setupBanner();
        this.activity.bindPriceInfo();

        // Goods of the TB or TM platform type load similar items through loadSameData; every other
        // type uses loadPddSameData.
        if ((this.activity.goodsType == Platform.TB.getType()) || (this.activity.goodsType == Platform.TM.getType())) {
          this.activity.loadSameData();
        } else {
          this.activity.loadPddSameData();
        }

        this.activity.saveBrowseHistory();
      } else {
        // The ware came with the screen but no stored detail: the detail is built from this response.
        if (this.activity.dtkDetail == null) {
          this.activity.dtkDetail = WareConverter.toDtkDetail(WareConverter.toWareBean(pddDetailBean));
          this.activity.dtkDetail.setDsrScore(pddDetailBean.getDescTxt());
          this.activity.dtkDetail.setShipScore(pddDetailBean.getLgstTxt());
          this.activity.dtkDetail.setServiceScore(pddDetailBean.getServTxt());
        }
        // Images from the detail fill the ware only where the ware has none, so images already on
        // the ware are kept.
        if (this.activity.dtkDetail != null && this.activity.dtkDetail.getImgList() != null && this.activity.wareBean.getSmallImages() == null)
          this.activity.wareBean.setSmallImages(this.activity.dtkDetail.getImgList());
        if (this.activity.dtkDetail != null && !TextUtils.isEmpty(this.activity.dtkDetail.getImgs()) && TextUtils
                .isEmpty(this.activity.wareBean.getSimgs()))
          this.activity.wareBean.setSimgs(this.activity.dtkDetail.getImgs());
        // The banner is rebuilt only when smallImages holds at most one entry, so it can pick up
        // images filled in above.
        if (this.activity.smallImages.size() <= 1) this.activity.setupBanner();
      }

      // dtkDetail is set by here on both branches.
      RealmList<String> detailPicList = this.activity.dtkDetail.getDetailPicList();
      if (detailPicList != null && detailPicList.size() > 0) {
        // An exception while showing the pictures is only printed; storing the detail and binding
        // the shop still run after it.
        try {
          this.activity.detailPicList = detailPicList.subList(0, detailPicList.size());
          this.activity.imageAdapter.setNewData(this.activity.detailPicList);
          this.activity.loadTagCheckBox.setChecked(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      this.activity.dtkDetailStore.insert(this.activity.dtkDetail);
      this.activity.bindShopInfo();
    }
  }
}
