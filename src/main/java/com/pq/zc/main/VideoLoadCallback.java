/*
 * The middle step of the home load chain. It reads the reply's "data" array, keeps it whole in
 * videoArray, and picks the first two goods whose video id is longer than six characters. Those
 * are stored under "video" in the page data before loadRobData runs. An empty reply or any parse
 * failure goes to onError, which also calls loadRobData, so the chain carries on.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.util.AppUtils;
import com.qq.e.comm.util.StringUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VideoLoadCallback extends JsonCallback {
  final TjBaseFragment fragment;

  VideoLoadCallback(TjBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int code, Exception e) {
    AppUtils.log("loadVideoData() onError:" + code + " " + e.getMessage());
    super.onError(code, e);
    fragment.loadRobData();
  }

  @Override
  public void onSuccess(String response) {
    AppUtils.log("loadVideoData() onSuccess:" + response);
    try {
      if (!AppUtils.isEmpty(response)) {
        JSONObject json = new JSONObject(response);
        fragment.videoArray = json.getJSONArray("data");
        List<HdkGoodsListDataBean.GoodsData> goodsList = com.alibaba.fastjson.JSON.parseArray(json.getString("data"), HdkGoodsListDataBean.GoodsData.class);
        // Clears earlier picks so a reload does not add to them.
        fragment.videoList.clear();
        if (goodsList != null && goodsList.size() > 0) {
          for (HdkGoodsListDataBean.GoodsData item : goodsList) {
            // Example: ids "", "1234567", "abc" and "7654321x" keep the second and fourth, and the
            // loop stops there at two.
            if (!StringUtil.isEmpty(item.getVideoid()) && item.getVideoid().length() > 6) {
              fragment.videoList.add(item);
              if (fragment.videoList.size() >= 2) {
                break;
              }
            }
          }
        }
        // Serializes the picks with fastjson and re-parses them as an org.json array, the type the
        // page data holds.
        JSONArray array = new JSONArray(com.alibaba.fastjson.JSON.toJSONString(fragment.videoList));
        fragment.mPageData.put("video", array);
        fragment.loadRobData();
      } else {
        AppUtils.log("视频数据为空");
        onError(-2, new Exception("视频数据为空"));
      }
    } catch (Exception e) {
      e.printStackTrace();
      onError(-1, e);
    }
  }
}
