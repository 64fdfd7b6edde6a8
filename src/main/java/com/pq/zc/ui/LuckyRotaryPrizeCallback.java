/*
 * Loads the wheel's prize setup into the activity's prizeBean, sets the remaining spins and fills
 * the slot names and icons, then builds the wheel view. Depending on ltype and ctype, it then
 * updates the user's draw record and stored prizes. It can also check for a cash prize through
 * LuckyRotaryCouponCallback, whose error path reads the prizeBean and user used here.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.bean.rotary.PrizeBean;
import com.pq.zc.core.util.AppUtils;

import java.util.List;

import okhttp3.Call;

class LuckyRotaryPrizeCallback extends JsonCallback {
  final LuckyRotaryActivity activity;

  LuckyRotaryPrizeCallback(LuckyRotaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(String response) {
    // Empty bodies and null parse results both end in onError, which only logs.
    if (TextUtils.isEmpty(response)) {
      onError(null, new Exception(""), -1);
      return;
    }
    this.activity.prizeBean = JSON.parseObject(response, PrizeBean.class);
    if (this.activity.prizeBean != null) {
      this.activity.spinsLeft = this.activity.prizeBean.getTimes();
      this.activity.updateRemainingText();
      List<String> bigPrizeList = this.activity.prizeBean.getBagData();
      List<CopPrize> bonusList = this.activity.prizeBean.getCouponData();
      // The mapping below needs at least 3 amounts and 5 coupons; shorter lists leave the slots
      // unfilled.
      if (bigPrizeList != null && bigPrizeList.size() > 2 && bonusList != null && bonusList.size() > 4) {
        // Coupons 0 to 4 fill slots 0, 2, 3, 4 and 6; cash amounts 1, 2 and 0 fill slots 1, 5 and
        // 7, and each cash slot gets the "hb" icon.
        this.activity.prizeIcons[0] = bonusList.get(0).getSicon();
        this.activity.prizeNames[0] = bonusList.get(0).getSname();
        AppUtils.logE("过期时间:" + bonusList.get(0).getEtime());
        this.activity.prizeIcons[1] = "hb";
        // Example: an amount "5" at bag index 1 names slot 1 "5元现金红包", the name the draw callback
        // looks up by sname.
        this.activity.prizeNames[1] = bigPrizeList.get(1) + "元现金红包";
        this.activity.prizeIcons[2] = bonusList.get(1).getSicon();
        this.activity.prizeNames[2] = bonusList.get(1).getSname();
        this.activity.prizeIcons[3] = bonusList.get(2).getSicon();
        this.activity.prizeNames[3] = bonusList.get(2).getSname();
        this.activity.prizeIcons[4] = bonusList.get(3).getSicon();
        this.activity.prizeNames[4] = bonusList.get(3).getSname();
        this.activity.prizeIcons[5] = "hb";
        this.activity.prizeNames[5] = bigPrizeList.get(2) + "元现金红包";
        this.activity.prizeIcons[6] = bonusList.get(4).getSicon();
        this.activity.prizeNames[6] = bonusList.get(4).getSname();
        this.activity.prizeIcons[7] = "hb";
        this.activity.prizeNames[7] = bigPrizeList.get(0) + "元现金红包";
      }
      // The wheel is built even when the lists were too short, using whatever the slot arrays
      // already held.
      this.activity.setupRotaryView();
      // The record and prize updates are keyed by the user's phone and skipped when no user is
      // set.
      if ((this.activity.prizeBean.getLtype() == 1) && this.activity.user != null) {
        this.activity.drawRecorder.update(this.activity.user.getPhone());
        this.activity.prizeStore.update(this.activity.user.getPhone());
      }

      if (this.activity.prizeBean.getCtype() == 1) {
        if (this.activity.user != null) {
          this.activity.prizeStore.checkCashPrize(this.activity.user.getPhone(), new LuckyRotaryCouponCallback(this));
        }
      }
    } else {
      onError(null, new Exception(""), -1);
    }

  }

  @Override
  public void onError(Call call, Exception e, int id) {
    AppUtils.logE("onError:");
  }
}
