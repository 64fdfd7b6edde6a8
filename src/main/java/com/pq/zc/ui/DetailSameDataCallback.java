/*
 * Receives a page of similar goods for DetailActivity. The "list" array is parsed into
 * PinduoduoBean items and converted to GuessLikeBean items for sameAdapter. The activity's pageNum
 * decides what happens: page 1 replaces the list, later pages append, and each non-empty page
 * advances pageNum. An empty page ends load-more when items are already shown, and otherwise shows
 * the empty state.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.bean.PinduoduoBean;
import com.pq.zc.core.util.WareConverter;
import com.pq.zc.core.util.AppUtils;

import java.util.List;

class DetailSameDataCallback extends JsonCallback {
  final DetailActivity activity;

  DetailSameDataCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(String response) {
    AppUtils.logE("loadPddSameData searchPdd onComplete:" + this.activity.sid + " " + response);
    super.onComplete(response);
    if (this.activity.isFinishing()) return;
    if (this.activity.mRefreshLayout == null) return;
    // An empty body goes through onError, which ends loading or shows the empty view.
    if (TextUtils.isEmpty(response)) {
      onError(-1, new Exception("请求数据为空"));
      return;
    }
    try {
      JSONObject jsonObject = JSON.parseObject(response);
      String list = jsonObject.getString("list");

      List<PinduoduoBean> guesses = JSON.parseArray(list, PinduoduoBean.class);
      List<GuessLikeBean> beans = WareConverter.toGuessLikeList(guesses);
      if (beans != null && beans.size() > 0) {
        // Example: with pageNum 1, the first batch becomes the list and pageNum becomes 2; the
        // next call appends its batch and sets pageNum to 3.
        if (this.activity.pageNum == 1) {
          this.activity.guessLikeList = beans;
          this.activity.sameAdapter.setNewData(this.activity.guessLikeList);
        } else {
          this.activity.guessLikeList.addAll(beans);
          this.activity.sameAdapter.notifyDataSetChanged();
        }
        this.activity.mRefreshLayout.finishRefresh();
        this.activity.mRefreshLayout.finishRefresh();
        this.activity.pageNum = this.activity.pageNum + 1;
      } else {
        if (this.activity.guessLikeList != null && this.activity.guessLikeList.size() > 0) {
          this.activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          this.activity.showEmptyState(0, 11, "");
        }
      }
    } catch (Exception e) {
      // Parse or conversion failures are only printed, and the refresh layout is left as it was.
      e.printStackTrace();
    }
  }

  @Override
  public void onError(int code, Exception e) {
    if (this.activity.isFinishing()) return;
    if (this.activity.mRefreshLayout == null) return;
    super.onError(code, e);
    AppUtils.logE("loadPddSameData onError " + code + " " + e.getMessage());
    // With items already shown, an error ends refresh and load-more and marks that there is no
    // more data; with none, an empty view replaces the list.
    if (this.activity.guessLikeList != null && this.activity.guessLikeList.size() > 0) {
      this.activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
      this.activity.mRefreshLayout.finishRefresh();
      this.activity.mRefreshLayout.finishLoadMore();
    } else {
      this.activity.showEmptyView(0, 11, "");
    }
  }
}
