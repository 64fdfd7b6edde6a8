/*
 * Runs the first step of the home page load chain: the banner reply is parsed into a bean list and
 * also stored raw under "banner" in a fresh page-data object. The callback moves on to
 * loadVideoData after a success, an empty reply or a failure, so the video step always follows.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.BannerBean;
import com.pq.zc.core.util.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerLoadCallback extends JsonCallback {
  final TjBaseFragment fragment;

  BannerLoadCallback(TjBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete(String response) {
    AppUtils.log("loadBannerData() onSuccess:" + response);
    try {
      if (AppUtils.isEmpty(response)) {
        onError(-1,null);
      } else {
        List<BannerBean> list = com.alibaba.fastjson.JSON.parseArray(response, BannerBean.class);
        // Keeps the typed list for the fragment and, on the next lines, the raw array for the page
        // data.
        fragment.bannerList = list;
        // A new object replaces any earlier page data, so each load starts clean and later steps
        // add their own keys to it.
        fragment.mPageData = new JSONObject();
        fragment.mPageData.put("banner", new JSONArray(response));
        fragment.loadVideoData();
      }
    } catch (Exception e) {
      // A reply that does not parse is a banner failure: the chain moves on to the video step.
      e.printStackTrace();
      onError(-1, e);
    }
  }

  @Override
  public void onError(int code, Exception e) {
    AppUtils.log("loadBannerData() onError:" + code + " " + (e != null ? e.getMessage() : null));
    fragment.loadVideoData();
  }
}
